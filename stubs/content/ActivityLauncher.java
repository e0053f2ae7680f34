// Stand-in for the AndroidX Compose ManagedActivityResultLauncher (same type as PermissionLauncher / d.j_2).
package content;

import activity.ResultRegistry;
import contracts.ResultContract;

public class ActivityLauncher extends launchers.PermissionLauncher {
    public ActivityLauncher(ResultRegistry registry, String key, ResultContract contract) {
        super(registry, key, contract);
    }
}
