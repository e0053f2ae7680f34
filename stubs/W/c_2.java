// Stand-in for Jetpack Compose's Alignment (minified name).
package W;

public final class c_2 extends ui.HorizontalAlignment {
    public c_2(int gravity) {
        super(gravity);
    }
}
