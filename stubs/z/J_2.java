// Stand-in for Jetpack Compose's RowMeasurePolicy (minified name): the node becomes a horizontal LinearLayout.
package z;

public final class J_2 extends s0.D_2 {
    public J_2(float spacing, int gravity) {
        super(ROW, spacing, gravity);
    }
}
