// Stand-in for Jetpack Compose's ScrollingLayoutElement (minified name): scroll state, reverse, fling, vertical.
package androidx.compose.foundation;

public final class d_2 {
    public final scroll.ScrollPosition state;
    public final boolean reverse;
    public final Object flingBehavior;
    public final boolean vertical;

    public d_2(scroll.ScrollPosition state, boolean reverse, Object flingBehavior, boolean vertical) {
        this.state = state;
        this.reverse = reverse;
        this.flingBehavior = flingBehavior;
        this.vertical = vertical;
    }
}
