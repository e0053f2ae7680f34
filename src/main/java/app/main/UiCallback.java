package app.main;

import android.content.Intent;

import core.IntentHandler;
import de.nortaza.sleeptracker.MainActivity;

/**
 * Kind 0 expects a Boolean login result and any other kind expects an Intent. Both post their work
 * with runOnUiThread so activity state changes on the main thread.
 */
public final class UiCallback implements z2.c_2 {
    public final int kind;
    public final MainActivity activity;

    public UiCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object g(Object obj) {
        m2.l unit = m2.l.a;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean success = ((Boolean) obj).booleanValue();
                int i = MainActivity.STABILITY;
                mainActivity.runOnUiThread(new LoadingStateSetter(mainActivity, success));
                break;
            default:
                mainActivity.runOnUiThread(new IntentHandler((Intent) obj, 6, mainActivity));
                break;
        }
        return unit;
    }
}
