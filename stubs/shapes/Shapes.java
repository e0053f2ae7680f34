// Stand-in for Jetpack Compose's RoundedCornerShape: a corner radius in dp.
package shapes;

public final class Shapes {
    public final float radius;

    private Shapes(float radius) {
        this.radius = radius;
    }

    public static Shapes rounded(int radius) {
        return new Shapes(radius);
    }
}
