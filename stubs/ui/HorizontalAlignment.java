// Stand-in for Jetpack Compose's Alignment (readable name): kept as an Android gravity.
package ui;

public class HorizontalAlignment {
    public final int gravity;

    public HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
