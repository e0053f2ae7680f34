// Stand-in for Compose's ComposeUiNode.SetCompositeKeyHash (readable name).
package node;

public interface HashSetter extends NodeSetter {
}
