// Stand-in for Jetpack Compose's columnMeasurePolicy (readable name).
package layout;

public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy measurePolicy(Spacing arrangement, ui.HorizontalAlignment alignment, runtime.UiComposer composer, int changed) {
        // Only gap and gravity are kept; Compose also remembers the whole policy.
        return new z.s_2(arrangement == null ? 0 : arrangement.space, alignment == null ? 0 : alignment.gravity);
    }
}
