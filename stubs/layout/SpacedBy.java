// Stand-in for Jetpack Compose's Arrangement.spacedBy (readable name).
package layout;

public class SpacedBy extends Spacing {
    public final boolean rtlMirror;
    /**
     * Columns passes on only the gap, so this alignment and rtlMirror are never applied.
     */
    public final SpacingAlignment alignment;

    public SpacedBy(float space, boolean rtlMirror, SpacingAlignment alignment) {
        super(space);
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
