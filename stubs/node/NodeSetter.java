// Stand-in for Compose's Updater setter lambdas (ComposeUiNode.SetMeasurePolicy etc.).
package node;

public interface NodeSetter {
    void set(ContainerNode node, Object value);
}
