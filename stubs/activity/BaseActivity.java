// Stand-in for AndroidX ComponentActivity over android.app.Activity: result registry, request codes, lifecycle, back callbacks.
package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.lifecycle.V_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import kotlin.jvm.functions.Function0;
import savedstate.SavedStateOwner;

public class BaseActivity extends Activity implements V_2, SavedStateOwner {
    private static volatile WeakReference<BaseActivity> current = new WeakReference<>(null);

    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final AtomicInteger requestCodes = new AtomicInteger();
    public final v_2 lifecycleRegistry = new v_2();

    private static final class BackEntry {
        final Function0 callback;
        boolean enabled;

        BackEntry(Function0 callback, boolean enabled) {
            this.callback = callback;
            this.enabled = enabled;
        }
    }

    private final List<BackEntry> backCallbacks = new ArrayList<>();

    /** The activity most recently created or resumed (and not destroyed), or null. */
    public static BaseActivity current() {
        return current.get();
    }

    /** Lets a host mark the activity whose content is being composed. */
    public static void setCurrent(BaseActivity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCurrent(this);
        super.onCreate(savedInstanceState);
        lifecycleRegistry.moveTo(o_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.moveTo(o_2.STARTED);
    }

    @Override
    protected void onResume() {
        setCurrent(this);
        super.onResume();
        lifecycleRegistry.moveTo(o_2.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.moveTo(o_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.moveTo(o_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.moveTo(o_2.DESTROYED);
        if (current.get() == this) {
            setCurrent(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only Activity's handling runs here; ComponentActivity would also hand the intent to its
        // new-intent listeners.
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!resultRegistry.dispatchPermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Adds an enabled back callback; the latest enabled one handles back presses. */
    public void addBackCallback(Function0 callback) {
        addBackCallback(callback, true);
    }

    public void addBackCallback(Function0 callback, boolean enabled) {
        backCallbacks.add(new BackEntry(callback, enabled));
    }

    /** Enables or disables a callback added before (no effect if it was not added). */
    public void setBackCallbackEnabled(Function0 callback, boolean enabled) {
        for (BackEntry entry : backCallbacks) {
            if (entry.callback == callback) {
                entry.enabled = enabled;
            }
        }
    }

    public void removeBackCallback(Function0 callback) {
        backCallbacks.removeIf(entry -> entry.callback == callback);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        for (int index = backCallbacks.size() - 1; index >= 0; index--) {
            BackEntry entry = backCallbacks.get(index);
            if (entry.enabled) {
                entry.callback.invoke();
                return;
            }
        }
        super.onBackPressed();
    }
}
