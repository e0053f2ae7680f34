// Stand-in for Jetpack Compose's Arrangement constants (minified name): a Top / Start, no gap.
package z;

public final class i_2 {
    public static final e_2 a = new e_2(0);

    private i_2() {
    }
}
