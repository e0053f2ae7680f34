// Stand-in for Jetpack Compose's Box MeasurePolicy (minified name): the node becomes a FrameLayout.
package z;

public final class l extends s0.D_2 {
    public static final l c = new l(android.view.Gravity.TOP | android.view.Gravity.START);

    public l(int gravity) {
        super(BOX, 0, gravity);
    }
}
