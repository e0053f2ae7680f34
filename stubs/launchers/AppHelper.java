// Stand-in for AndroidX Compose rememberLauncherForActivityResult.
package launchers;

import activity.BaseActivity;
import content.ActivityLauncher;
import contracts.ResultContract;
import kotlin.jvm.functions.Function1;
import runtime.Slots;
import runtime.UiComposer;

public final class AppHelper {
    private AppHelper() {
    }

    /** One remembered launcher per call site; results go to the callback passed by the latest composition. */
    private static final class Remembered {
        final ActivityLauncher launcher;
        volatile Function1 callback;

        Remembered(ActivityLauncher launcher, Function1 callback) {
            this.launcher = launcher;
            this.callback = callback;
        }
    }

    public static ActivityLauncher rememberLauncher(ResultContract contract, Function1 callback, UiComposer composer) {
        Object slot = composer.rememberedValue();
        if (slot != Slots.EMPTY && slot instanceof Remembered) {
            Remembered remembered = (Remembered) slot;
            remembered.callback = callback;
            return remembered.launcher;
        }
        BaseActivity activity = BaseActivity.current();
        if (activity == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        String key = "compose_rq#" + activity.requestCodes.getAndIncrement();
        ActivityLauncher launcher = new ActivityLauncher(activity.resultRegistry, key, contract);
        Remembered remembered = new Remembered(launcher, callback);
        Function1 forward = result -> remembered.callback.invoke(result);
        // Never unregistered, and the key comes from a counter; AndroidX keeps a saveable key and
        // unregisters in a DisposableEffect when the call site leaves composition.
        activity.resultRegistry.register(key, contract, forward);
        composer.updateRememberedValue(remembered);
        return launcher;
    }
}
