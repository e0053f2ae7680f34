// Stand-in for the AndroidX registry's LifecycleEventObserver: activates the key's callback while STARTED, unregisters on DESTROYED.
package result;

import activity.ResultRegistry;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import callbacks.ResultCallback;
import contracts.ResultContract;

public final class LifecycleEntry implements v_2.Observer {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public LifecycleEntry(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    /**
     * Unlike AndroidX, which reacts only to ON_START, ON_STOP and ON_DESTROY, RESUMED reactivates
     * and CREATED deactivates.
     */
    @Override
    public void onStateChanged(v_2 lifecycle, o_2 state) {
        if (state == o_2.DESTROYED) {
            registry.unregister(key);
        } else if (state.compareTo(o_2.STARTED) >= 0) {
            registry.activate(key, callback, contract);
        } else {
            registry.deactivate(key);
        }
    }
}
