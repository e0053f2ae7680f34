// Stand-in for Jetpack Compose's PersistentCompositionLocalMap (readable name).
package runtime;

import java.util.Collections;
import java.util.Map;

public class LocalMap {
    public final Map<LocalKey, Object> values;

    public LocalMap(Map<LocalKey, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }
}
