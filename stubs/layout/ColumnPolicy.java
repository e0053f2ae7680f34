// Stand-in for Jetpack Compose's column MeasurePolicy (readable name): the node becomes a vertical LinearLayout.
package layout;

public class ColumnPolicy extends s0.D_2 {
    public ColumnPolicy(float spacing, int gravity) {
        super(COLUMN, spacing, gravity);
    }
}
