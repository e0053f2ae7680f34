// Stand-in for Jetpack Compose's SnapshotMutableStateImpl: one class behind every state name.
package runtime;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Unlike Compose, this holds one volatile value with no snapshots; a non-equivalent write
 * invalidates every composer that has read it while composing.
 */
public class StateCell implements MutableValue {
    private final DefaultPolicies policy;
    private volatile Object value;
    private final Map<UiComposer, Boolean> readers = Collections.synchronizedMap(new WeakHashMap<>());

    public StateCell(Object value, DefaultPolicies policy) {
        this.value = value;
        this.policy = policy == null ? DefaultPolicies.structural : policy;
    }

    @Override
    public Object getValue() {
        UiComposer composer = UiComposer.composingOnThisThread();
        if (composer != null) {
            readers.put(composer, Boolean.TRUE);
        }
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        synchronized (this) {
            if (policy.equivalent(value, newValue)) {
                return;
            }
            value = newValue;
        }
        UiComposer[] toInvalidate;
        synchronized (readers) {
            toInvalidate = readers.keySet().toArray(new UiComposer[0]);
        }
        for (UiComposer composer : toInvalidate) {
            composer.invalidate();
        }
    }

    @Override
    public String toString() {
        return "State(" + value + ")";
    }
}
