// Stand-in for the launcher AndroidX ActivityResultRegistry.register returns (same type as ActivityLauncher / d.j_2).
package result;

import activity.ResultRegistry;
import content.ActivityLauncher;
import contracts.ResultContract;

public class ResultLauncher extends ActivityLauncher {
    public final int kind;

    public ResultLauncher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        super(registry, key, contract);
        this.kind = kind;
    }
}
