// Stand-in for Jetpack Compose's rowMeasurePolicy (minified name).
package z;

public final class I_2 {
    private I_2() {
    }

    public static J_2 a(layout.Spacing arrangement, W.c_2 alignment, K.p_2 composer, int changed) {
        return new J_2(arrangement == null ? 0 : arrangement.space, alignment == null ? 0 : alignment.gravity);
    }
}
