// Stand-in for an AndroidX ActivityResultLauncher used for permission requests (same type as d.j_2).
package launchers;

import activity.ResultRegistry;
import contracts.ResultContract;

public class PermissionLauncher extends d.j_2 {
    public PermissionLauncher(ResultRegistry registry, String key, ResultContract contract) {
        super(registry, key, contract);
    }
}
