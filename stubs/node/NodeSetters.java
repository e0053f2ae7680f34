// Stand-in for Compose's ComposeUiNode.Companion setters (readable name).
package node;

public final class NodeSetters {
    public static final NodeConstructor CONSTRUCTOR = u0.i_2.b;
    public static final NodeSetter SET_MEASURE_POLICY = u0.i_2.e;
    public static final NodeSetter SET_LOCALS = u0.i_2.d;
    public static final HashSetter SET_HASH = u0.i_2.f;
    public static final NodeSetter SET_MODIFIER = u0.i_2.c;

    private NodeSetters() {
    }
}
