// Stand-in for Jetpack Compose's ComposeView: hosts a composition as real Android views.
package platform;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeHost extends FrameLayout {
    private final K.p_2 composer;
    private lambdas.ComposableFunction content;
    private Object parentContext;

    public ComposeHost(Context context) {
        super(context);
        composer = new K.p_2(context);
        composer.setRecomposeAction(this::recompose);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    /** Stores the content and composes it at once. */
    public void setContent(lambdas.ComposableFunction content) {
        this.content = content;
        recompose();
    }

    /** Rebuilds the views from the root; remembered values survive. Runs on the calling (main) thread. */
    public void recompose() {
        removeAllViews();
        if (content != null) {
            composer.composeRoot(this, content);
        }
    }

    public K.p_2 getComposer() {
        return composer;
    }
}
