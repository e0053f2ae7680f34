// Stand-in for the app's ActivityResultCallback lambda class; kind 3 = the sign-in result (MainActivity.launcher).
package callbacks;

import de.nortaza.sleeptracker.MainActivity;

public final class ResultCallback {
    public final int kind;
    public final MainActivity activity;

    public ResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called on the main thread with the contract's output; for kind 3 an
     * android.app.Instrumentation.ActivityResult (getResultCode(), getResultData()).
     */
    public void onResult(Object result) {
        switch (kind) {
            case 3:
                // wired by app code: read the sign-in result and start TokenExchangeTask.
                break;
            default:
                break;
        }
    }
}
