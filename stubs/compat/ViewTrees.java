// Stand-in for AndroidX ViewTreeSavedStateRegistryOwner.set and Compose rememberSaveable (no restore across recreation).
package compat;

import android.view.View;

import java.util.Arrays;

import auth.AuthClient;
import kotlin.jvm.functions.Function0;
import runtime.Slots;
import runtime.UiComposer;
import savedstate.SavedStateLookup;

public final class ViewTrees {
    private ViewTrees() {
    }

    public static void setSavedStateOwner(View view, Object owner) {
        view.setTag(SavedStateLookup.OWNER_TAG, owner);
    }

    /** The remembered slot keeps the inputs with the value; changed inputs give a fresh init.invoke(). */
    private static final class Saved {
        final Object[] inputs;
        final Object value;

        Saved(Object[] inputs, Object value) {
            this.inputs = inputs;
            this.value = value;
        }
    }

    public static Object rememberSaveable(Object[] inputs, AuthClient saver, Function0 init, UiComposer composer, int changed, int defaults) {
        Object slot = composer.rememberedValue();
        if (slot != Slots.EMPTY && slot instanceof Saved && Arrays.equals(((Saved) slot).inputs, inputs)) {
            return ((Saved) slot).value;
        }
        Saved saved = new Saved(inputs == null ? null : inputs.clone(), init.invoke());
        composer.updateRememberedValue(saved);
        return saved.value;
    }
}
