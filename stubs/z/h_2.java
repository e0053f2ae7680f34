// Stand-in for the alignment of Jetpack Compose's Arrangement.spacedBy (minified name).
package z;

public final class h_2 extends layout.SpacingAlignment {
    public static final h_2 f = new h_2(0, 0);

    public h_2(int first, int second) {
        super(first, second);
    }
}
