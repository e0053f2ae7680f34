// Stand-in for Jetpack Compose's Arrangement constants (readable name).
package layout;

public final class Spacings {
    public static final Spacing TOP = z.i_2.a;

    private Spacings() {
    }
}
