// Stand-in for Material 3's LocalTypography (minified name).
package H;

public final class G0_2 {
    public static final runtime.LocalKey a = new runtime.LocalKey("LocalTypography", new F0_2(new C0.D_2(18, true)));

    private G0_2() {
    }
}
