// Stand-in for Compose's ComposeUiNode companion (readable name).
package node;

public final class UiNode {
    public static final Object FACTORY = u0.j_2.c;

    private UiNode() {
    }
}
