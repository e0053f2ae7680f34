// Stand-in for Jetpack Compose's Arrangement.spacedBy (minified name).
package z;

public final class d_2 extends layout.SpacedBy {
    public d_2(float space, boolean rtlMirror, layout.SpacingAlignment alignment) {
        super(space, rtlMirror, alignment);
    }
}
