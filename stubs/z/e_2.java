// Stand-in for Jetpack Compose's Arrangement (minified name).
package z;

public final class e_2 extends layout.Spacing {
    public e_2(float space) {
        super(space);
    }
}
