/*
 * Draws the body of a section: an explanation text with a button that asks for permissions through
 * the launcher, then a night summary and a button that acts on the activity. The two blocks are
 * chosen from the same counter, read once for each block. Each click handler is stored in the
 * composer and reused across runs. A new handler is made only when its input object changes or
 * nothing has been stored yet.
 */
package app.main;

import H.b0_2;
import H.z0_2;

import K.W_2;
import K.f0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import de.nortaza.sleeptracker.MainActivity;
import de.nortaza.sleeptracker.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * When grantedCount.h() is below 3, shows text plus a button that starts the permission request.
 * When it is above 0, shows the night summary and a Sync now button. Values 1 and 2 show both
 * parts, and 0 shows only the first.
 */
public final class AlarmSectionContent implements z2.f_2 {
    public final MainActivity activity;
    public final f0_2 grantedCount;
    public final d.j_2 launcher;

    public AlarmSectionContent(d.j_2 launcher, MainActivity activity, f0_2 grantedCount) {
        this.launcher = launcher;
        this.activity = activity;
        this.grantedCount = grantedCount;
    }

    @Override // z2.f_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        K.p_2 composer = (K.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter((z.t_2) obj, "$this$Section");
        // The body is skipped only when the flags have bit 16 set and bit 1 clear and composer.x()
        // is true; any other flag mix draws everything again.
        if ((intValue & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            composer.Q(-114903664);
            // K.l.a is the marker compared with what G() returns; a match means a new handler must
            // be made and stored with Z.
            W_2 empty = K.l.a;
            if (this.grantedCount.h() < 3) {
                String text = p.c_2.u(R.string.health_explain, composer);
                z0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.Q(-114899390);
                d.j_2 launcher = this.launcher;
                boolean h = composer.h(launcher);
                Object remembered = composer.G();
                // h(launcher) being true or an empty slot both rebuild the handler, so a new
                // launcher is never paired with an old LogoutTask.
                if (h || remembered == empty) {
                    // Kind 1 selects LogoutTask's default branch, which passes
                    // Permissions.REQUIRED to the launcher's h0.
                    remembered = new LogoutTask(1, launcher);
                    composer.Z(remembered);
                }
                composer.p(false);
                b0_2.c((z2.a_2) remembered, null, false, null, null, null, null, null, null, ComposableLambdas.GRANT_LABEL_LAMBDA, composer, 805306368, 510);
            }
            // This call sits outside the first if, so it closes the group opened before that block
            // whether or not the block ran.
            composer.p(false);
            if (this.grantedCount.h() > 0) {
                MainActivity activity = this.activity;
                // The value is cast straight to SleepAlarmState; a null value hides the summary
                // text, but the second button is still drawn.
                SleepAlarmState nextAlarm = (SleepAlarmState) activity.message.getValue();
                composer.Q(-114893866);
                if (nextAlarm != null) {
                    composer.k(AndroidCompositionLocals_androidKt.a);
                    // The format arguments go in the order label, hour, minute, timeMillis, day,
                    // so the night_summary resource must take five placeholders in that order.
                    // Arrays.copyOf with length 5 returns an equal array.
                    z0_2.b(((Context) composer.k(AndroidCompositionLocals_androidKt.b)).getResources().getString(R.string.night_summary, Arrays.copyOf(new Object[]{nextAlarm.label, nextAlarm.hour, nextAlarm.minute, nextAlarm.timeMillis, nextAlarm.day}, 5)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                composer.p(false);
                composer.Q(-114887834);
                boolean h2 = composer.h(activity);
                Object remembered2 = composer.G();
                if (h2 || remembered2 == empty) {
                    // Made with the activity and kind 4, and rebuilt only when h(activity) reports
                    // a change or the slot is empty.
                    remembered2 = new BackgroundWorker(activity, 4);
                    composer.Z(remembered2);
                }
                composer.p(false);
                b0_2.c((z2.a_2) remembered2, null, false, null, null, null, null, null, null, ComposableLambdas.SYNC_NOW_LABEL_LAMBDA, composer, 805306368, 510);
            }
        }
        return Unit.INSTANCE;
    }
}
