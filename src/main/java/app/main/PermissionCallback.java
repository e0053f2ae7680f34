/*
 * Handles the map delivered after a permission request, in one of two modes set by the constructor
 * used. In mode 0, it starts TrackingService with the start action if RECORD_AUDIO is granted, and
 * otherwise sets a boolean state to true. In mode 1, it stores how many of the first three sync
 * permissions are granted in an int state and starts background sync. The map's entries are never
 * read; only its non-null status and the current grant status are checked.
 */
package app.main;

import K.b0_2;
import K.f0_2;

import android.content.Context;
import android.content.Intent;

import de.nortaza.sleeptracker.MainActivity;
import de.nortaza.sleeptracker.TrackingService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallback implements z2.c_2 {
    public final int kind;
    public final Context context;
    public final MainActivity activity;
    public final b0_2 flag;

    /**
     * The mode 1 constructor; countState must stay an f0_2, because g casts the field back to that
     * type.
     */
    public PermissionCallback(Context context, MainActivity mainActivity, f0_2 countState) {
        this.kind = 1;
        this.context = context;
        this.activity = mainActivity;
        this.flag = countState;
    }

    /**
     * The mode 0 constructor; note that it takes the activity before the context, the reverse of
     * the mode 1 order.
     */
    public PermissionCallback(MainActivity mainActivity, Context context, b0_2 state) {
        this.kind = 0;
        this.activity = mainActivity;
        this.context = context;
        this.flag = state;
    }

    @Override
    public final Object g(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        b0_2 state = this.flag;
        Context context = this.context;
        int i = this.kind;
        Map map = (Map) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(map, "it");
                if (mainActivity.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    context.startForegroundService(new Intent(context, (Class<?>) TrackingService.class).setAction("start"));
                } else {
                    // When the permission is denied, the service is not started and the flag is
                    // raised instead.
                    state.setValue(Boolean.TRUE);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(map, "it");
                Intrinsics.checkNotNullParameter(context, "c");
                String[] permissions = NightSync.SYNC_PERMISSIONS;
                int granted = 0;
                // Assumes SYNC_PERMISSIONS has at least three entries; the stored count is between
                // 0 and 3.
                for (int i2 = 0; i2 < 3; i2++) {
                    if (context.checkSelfPermission(permissions[i2]) == 0) {
                        granted++;
                    }
                }
                ((f0_2) state).i(granted);
                mainActivity.startBackgroundSync();
                break;
        }
        return unit;
    }
}
