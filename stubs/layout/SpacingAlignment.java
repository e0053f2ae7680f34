// Stand-in for the alignment that Jetpack Compose's Arrangement.spacedBy takes (readable name).
package layout;

public class SpacingAlignment {
    public static final SpacingAlignment DEFAULT = new SpacingAlignment(0, 0);

    public final int first;
    public final int second;

    public SpacingAlignment(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
