// Stand-in for the AndroidX ViewTreeSavedStateRegistryOwner lookup lambdas: PARENT = parent step, OWNER = tag lookup.
package savedstate;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SavedStateLookup {
    /** View tag key (top byte 0x7e, outside app and framework resource ids). */
    public static final int OWNER_TAG = 0x7e0a0003;

    /** View -> its parent View, or null at the root. */
    public static final Function1 PARENT = value -> {
        Object parent = ((View) value).getParent();
        return parent instanceof View ? parent : null;
    };

    /** View -> the SavedStateOwner stored on it, or null. */
    public static final Function1 OWNER = value -> {
        Object owner = ((View) value).getTag(OWNER_TAG);
        return owner instanceof SavedStateOwner ? owner : null;
    };

    private SavedStateLookup() {
    }
}
