/*
 * Handles a tracking request according to the granted flag. When permission was granted, it starts
 * tracking and, 1.5 seconds later, runs an AlarmTimeoutTask built with 15 and the activity, posted
 * on the window's decor view. Otherwise it asks the launcher for microphone and notification
 * permissions.
 */
package app.main;

import android.app.Activity;
import android.content.Context;

import de.nortaza.sleeptracker.MainActivity;

import functions.ThunkAction;
import helpers.AppHelper;
import kotlin.Unit;
import launchers.PermissionLauncher;
import tasks.AlarmTimeoutTask;

public final class PermissionRequestAction implements ThunkAction {
    public final Context context;
    public final MainActivity activity;
    public final PermissionLauncher permissionLauncher;
    /**
     * Fixed at construction, so a change in permission state needs a new action object.
     */
    public final boolean granted;

    public PermissionRequestAction(boolean granted, Context context, MainActivity activity, PermissionLauncher permissionLauncher) {
        this.granted = granted;
        this.context = context;
        this.activity = activity;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        if (granted) {
            AppHelper.startTracking(context);
            Activity host = activity;
            // postDelayed on the decor view runs the task on the UI thread.
            host.getWindow().getDecorView().postDelayed(new AlarmTimeoutTask(15, host), 1500L);
        } else {
            permissionLauncher.launch(new String[]{"android.permission.RECORD_AUDIO", "android.permission.POST_NOTIFICATIONS"});
        }
        return unit;
    }
}
