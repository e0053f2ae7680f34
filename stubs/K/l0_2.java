// Stand-in for Jetpack Compose's PersistentCompositionLocalMap (minified name).
package K;

import java.util.Map;

public final class l0_2 extends runtime.LocalMap {
    public l0_2(Map<runtime.LocalKey, Object> values) {
        super(values);
    }
}
