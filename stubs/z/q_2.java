// Stand-in for Jetpack Compose's columnMeasurePolicy (minified name).
package z;

public final class q_2 {
    private q_2() {
    }

    public static s_2 a(layout.Spacing arrangement, W.c_2 alignment, K.p_2 composer, int changed) {
        return (s_2) layout.Columns.measurePolicy(arrangement, alignment, composer, changed);
    }
}
