// Stand-in for Compose's ComposeUiNode.Constructor (minified name).
package u0;

public interface n_2 extends node.NodeConstructor {
}
