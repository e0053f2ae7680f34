// Stand-in for Compose's ComposeUiNode.Constructor (readable name).
package node;

public interface NodeConstructor {
}
