// Stand-in for Jetpack Compose's Arrangement (readable name): the gap between children, in dp.
package layout;

public class Spacing {
    public final float space;

    public Spacing(float space) {
        this.space = space;
    }
}
