// Stand-in for AndroidX ActivityResultLauncher (minified name); base of PermissionLauncher, ActivityLauncher and ResultLauncher.
package d;

import activity.ResultRegistry;
import contracts.ResultContract;

public class j_2 {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public j_2(ResultRegistry registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /** Starts the request (String[] of permissions or an Intent, per the contract); the answer goes to the key's callback. */
    public void launch(Object input) {
        registry.launch(key, contract, input);
    }

    public void h0(Object input) {
        launch(input);
    }

    /** Unregisters the key; later launches throw. */
    public void unregister() {
        registry.unregister(key);
    }
}
