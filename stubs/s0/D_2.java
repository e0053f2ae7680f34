// Stand-in for Compose's MeasurePolicy (minified name): which layout a node becomes.
package s0;

public class D_2 {
    public static final int BOX = 0;
    public static final int COLUMN = 1;
    public static final int ROW = 2;

    public final int kind;
    public final float spacing;
    public final int gravity;

    public D_2(int kind, float spacing, int gravity) {
        this.kind = kind;
        this.spacing = spacing;
        this.gravity = gravity;
    }
}
