// Stand-in for AndroidX LifecycleRegistry (minified name): current state in c, observers added with a(observer).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    /** Receives every state change of the registry it was added to. */
    public interface Observer {
        void onStateChanged(v_2 lifecycle, o_2 state);
    }

    public o_2 c = o_2.INITIALIZED;
    private final List<Object> observers = new ArrayList<>();

    public void a(Object observer) {
        observers.add(observer);
        // A late observer catches up with the current state, as the real registry does.
        if (c != o_2.INITIALIZED && observer instanceof Observer) {
            ((Observer) observer).onStateChanged(this, c);
        }
    }

    public void removeObserver(Object observer) {
        observers.remove(observer);
    }

    /** Moves to a new state and tells every observer. */
    public void moveTo(o_2 state) {
        if (c == state) {
            return;
        }
        c = state;
        for (Object observer : new ArrayList<>(observers)) {
            if (observer instanceof Observer) {
                ((Observer) observer).onStateChanged(this, state);
            }
        }
        if (state == o_2.DESTROYED) {
            observers.clear();
        }
    }
}
