// Stand-in for Jetpack Compose's PaddingValues (minified name), in dp.
package z;

public final class E_2 {
    public final float start, top, end, bottom;

    public E_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
