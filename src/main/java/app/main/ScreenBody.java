package app.main;

import de.nortaza.sleeptracker.MainActivity;
import de.nortaza.sleeptracker.R;

import kotlin.Unit;

/**
 * The bodies of the two full-screen states, by kind: 0 the ringing alarm with its stop button, any
 * other the signed-out screen with its sign-in button and, after a failed attempt, its error.
 */
public final class ScreenBody implements z2.f_2 {
    public final MainActivity activity;
    public final int kind;

    public ScreenBody(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object d(Object scope, Object composerObject, Object changed) {
        K.p_2 composer = (K.p_2) composerObject;
        MainActivity activity = this.activity;
        if (kind == 0) {
            H.z0_2.b(p.c_2.u(R.string.alarm_ringing, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // BackgroundWorker kind 2 stops AlarmService and leaves the ringing screen.
            activity.actionButton(p.c_2.u(R.string.stop, composer), new BackgroundWorker(activity, 2), composer, 0);
        } else {
            H.z0_2.b(p.c_2.u(R.string.sign_in_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // loading is the offline flag: raised when the last sign-in attempt failed.
            if ((Boolean) activity.loading.getValue()) {
                H.z0_2.b(p.c_2.u(R.string.sign_in_failed, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            // BackgroundWorker kind 3 fetches the config and starts the sign-in flow.
            activity.actionButton(p.c_2.u(R.string.sign_in, composer), new BackgroundWorker(activity, 3), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
