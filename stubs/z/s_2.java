// Stand-in for Jetpack Compose's ColumnMeasurePolicy (minified name).
package z;

public final class s_2 extends layout.ColumnPolicy {
    public s_2(float spacing, int gravity) {
        super(spacing, gravity);
    }
}
