// Stand-in for the AndroidX ViewTreeViewModelStoreOwner lookup lambdas (minified name): h = parent step, i = tag lookup.
package androidx.lifecycle;

import android.view.View;

public final class W_2 {
    /** View -> its parent View, or null at the root. */
    public static final z2.c_2 h = value -> {
        Object parent = ((View) value).getParent();
        return parent instanceof View ? parent : null;
    };

    /** View -> the V_2 owner stored on it, or null. */
    public static final z2.c_2 i = value -> {
        Object owner = ((View) value).getTag(K_2.VIEW_MODEL_STORE_OWNER_TAG);
        return owner instanceof V_2 ? owner : null;
    };

    private W_2() {
    }
}
