/*
 * Applies a login result on the UI thread. loggedIn takes the result and loading takes its
 * opposite; a successful result also starts background sync. UiCallback kind 0 posts this
 * runnable.
 */
package app.main;

import de.nortaza.sleeptracker.MainActivity;

public final class LoadingStateSetter implements Runnable {
    public final MainActivity activity;
    public final boolean enabled;

    public LoadingStateSetter(MainActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.loggedIn.setValue(Boolean.valueOf(this.enabled));
        mainActivity.loading.setValue(Boolean.valueOf(true ^ this.enabled));
        if (this.enabled) {
            mainActivity.startBackgroundSync();
        }
    }
}
