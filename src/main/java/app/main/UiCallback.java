/*
 * Moves a background result onto the UI thread. Kind 0 expects a Boolean and posts
 * LoadingStateSetter with it; any other kind expects an Intent and posts IntentHandler with code
 * 6. An argument of the wrong type fails with a ClassCastException before anything is posted.
 */
package app.main;

import android.content.Intent;

import core.IntentHandler;
import de.nortaza.sleeptracker.MainActivity;

import kotlin.Unit;

public final class UiCallback implements z2.c_2 {
    public final int kind;
    public final MainActivity activity;

    public UiCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object g(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean success = ((Boolean) obj).booleanValue();
                mainActivity.runOnUiThread(new LoadingStateSetter(mainActivity, success));
                break;
            default:
                mainActivity.runOnUiThread(new IntentHandler((Intent) obj, 6, mainActivity));
                break;
        }
        return unit;
    }
}
