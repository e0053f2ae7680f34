// Stand-in for Compose's node applier: where emitted views go.
package node;

public interface ViewParentNode {
    void addChild(android.view.View child, Object modifier);
}
