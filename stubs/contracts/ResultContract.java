// Stand-in for AndroidX ActivityResultContracts: kind 0 = RequestMultiplePermissions, kind 1 = StartActivityForResult.
package contracts;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultContract {
    public static final int PERMISSIONS = 0;
    public static final int ACTIVITY_FOR_RESULT = 1;

    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    /** Starts the request: requestPermissions(String[]) for kind 0, startActivityForResult(Intent) for kind 1. */
    public void launch(Activity activity, Object input, int requestCode) {
        if (kind == PERMISSIONS) {
            activity.requestPermissions((String[]) input, requestCode);
        } else {
            activity.startActivityForResult((Intent) input, requestCode);
        }
    }

    /**
     * The answer known without asking (kind 0: every permission already granted, or none asked),
     * else null.
     */
    public Object synchronousResult(Activity activity, Object input) {
        if (kind != PERMISSIONS) {
            return null;
        }
        String[] permissions = (String[]) input;
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            granted.put(permission, Boolean.TRUE);
        }
        return granted;
    }

    /** Kind 0 output: permission name -> granted. An empty map when the request was cancelled. */
    public Map<String, Boolean> parsePermissions(String[] permissions, int[] grantResults) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        if (permissions == null || grantResults == null) {
            return result;
        }
        for (int index = 0; index < permissions.length && index < grantResults.length; index++) {
            result.put(permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    /** Kind 1 output: result code and data intent. */
    public Instrumentation.ActivityResult parseActivityResult(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
