package core;

import android.content.Intent;

import app.main.LoadingStateSetter;

import de.nortaza.sleeptracker.MainActivity;

/**
 * Launches the sign-in intent through the activity's launcher (kind 6); without one the sign-in
 * could not start and the screen goes offline.
 */
public final class IntentHandler implements Runnable {
    public final Intent intent;
    public final int kind;
    public final MainActivity activity;

    public IntentHandler(Intent intent, int kind, MainActivity activity) {
        this.intent = intent;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (intent != null) {
            activity.launcher.launch(intent);
        } else {
            new LoadingStateSetter(activity, false).run();
        }
    }
}
