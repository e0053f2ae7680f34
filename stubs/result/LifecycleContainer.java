// Stand-in for AndroidX ActivityResultRegistry.LifecycleContainer: the lifecycle and the observers added to it for one key.
package result;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.v_2;

public final class LifecycleContainer {
    public final v_2 lifecycle;
    public final List<Object> observers = new ArrayList<>();

    public LifecycleContainer(v_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Detaches every observer from the lifecycle. */
    public void clearObservers() {
        for (Object observer : observers) {
            lifecycle.removeObserver(observer);
        }
        observers.clear();
    }
}
