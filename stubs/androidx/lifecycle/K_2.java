// Stand-in for AndroidX ViewTreeLifecycleOwner / ViewTreeViewModelStoreOwner get/set (minified name).
package androidx.lifecycle;

import android.view.View;

public final class K_2 {
    /** View tag keys; top byte 0x7e so View.setTag accepts them without clashing with app (0x7f) or framework (0x01) ids. */
    public static final int LIFECYCLE_OWNER_TAG = 0x7e0a0001;
    public static final int VIEW_MODEL_STORE_OWNER_TAG = 0x7e0a0002;

    private K_2() {
    }

    /** Lifecycle owner of the view or its nearest ancestor that has one, else null. */
    public static Object d(View view) {
        for (Object node = view; node instanceof View; node = ((View) node).getParent()) {
            Object owner = ((View) node).getTag(LIFECYCLE_OWNER_TAG);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }

    /** Sets the lifecycle owner of the view tree rooted at view. */
    public static void f(View view, Object owner) {
        view.setTag(LIFECYCLE_OWNER_TAG, owner);
    }

    /** Sets the view-model-store owner of the view tree rooted at view. */
    public static void g(View view, Object owner) {
        view.setTag(VIEW_MODEL_STORE_OWNER_TAG, owner);
    }
}
