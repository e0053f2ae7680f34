// Stand-in for Material 3's LocalColorScheme.
package material;

public final class ColorSchemes {
    public static final runtime.LocalKey LOCAL = new runtime.LocalKey("LocalColorScheme", new Palette(0xFF3F51B5L, 0xFFB00020L));

    private ColorSchemes() {
    }
}
