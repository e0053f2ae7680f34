// Stand-in for Compose's ComposeUiNode companion (minified name).
package u0;

public final class j_2 {
    public static final j_2 c = new j_2();

    private j_2() {
    }
}
