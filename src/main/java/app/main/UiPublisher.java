/*
 * Applies a finished refresh to the activity's state holders on the UI thread. The update info,
 * possibly null, replaces update, and the count goes to unsyncedCount. message changes only when a
 * summary exists, so an earlier summary stays in place when none was built.
 */
package app.main;

import de.nortaza.sleeptracker.MainActivity;

public final class UiPublisher implements Runnable {
    public final MainActivity activity;
    public final UpdateInfo info;
    public final int count;
    public final SleepAlarmState summary;

    public UiPublisher(MainActivity mainActivity, UpdateInfo updateInfo, int i, SleepAlarmState sleepAlarmState) {
        this.activity = mainActivity;
        this.info = updateInfo;
        this.count = i;
        this.summary = sleepAlarmState;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.update.setValue(this.info);
        mainActivity.unsyncedCount.i(this.count);
        SleepAlarmState sleepAlarmState = this.summary;
        // A null summary means no ended night was uploaded in this pass.
        if (sleepAlarmState != null) {
            mainActivity.message.setValue(sleepAlarmState);
        }
    }
}
