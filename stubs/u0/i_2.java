// Stand-in for Compose's ComposeUiNode.Companion setters (minified name): b ctor, c modifier, d locals, e policy, f hash.
package u0;

public final class i_2 {
    public static final n_2 b = new n_2() {
    };
    public static final node.NodeSetter c = (n, v) -> n.setModifier(v);
    public static final node.NodeSetter d = (n, v) -> { };
    public static final node.NodeSetter e = (n, v) -> n.setPolicy(v);
    public static final h_2 f = (n, v) -> { };

    private i_2() {
    }
}
