package callbacks;

import android.app.Instrumentation;
import android.content.Intent;

import app.main.LoadingStateSetter;
import app.main.TokenExchangeTask;
import app.main.UiCallback;

import de.nortaza.sleeptracker.MainActivity;

/**
 * The activity-result callbacks MainActivity registers; kind 3 takes the sign-in result
 * (MainActivity.launcher) and exchanges its code for the device token.
 */
public final class ResultCallback {
    public final int kind;
    public final MainActivity activity;

    public ResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Called on the main thread with the contract's output, an Instrumentation.ActivityResult for kind 3. */
    public void onResult(Object result) {
        if (kind == 3) {
            Intent data = ((Instrumentation.ActivityResult) result).getResultData();
            S2.g_2 response = S2.g_2.fromIntent(data);
            if (response != null && response.code != null) {
                new q2.a_2(new TokenExchangeTask(activity.auth, response.code, response, new UiCallback(activity, 0))).start();
            } else {
                // A refused or cancelled sign-in leaves the screen signed out, as a failed exchange does.
                new LoadingStateSetter(activity, false).run();
            }
        }
    }
}
