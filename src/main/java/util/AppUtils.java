package util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import activity.BaseActivity;

import de.nortaza.sleeptracker.AlarmService;

import kotlin.jvm.functions.Function0;

import runtime.Slots;
import runtime.UiComposer;

import java.util.Calendar;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Sets the exact alarm that starts AlarmService at the start of the wake window: the window's
     * minutes before the next hour:minute. The time is stored as "at" and kept until it is cleared.
     */
    public static void scheduleAlarm(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("alarm", 0);
        if (!prefs.getBoolean("on", false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long at = prefs.getLong("at", 0L);
        if (at <= now) {
            Calendar wake = Calendar.getInstance();
            wake.setTimeInMillis(now);
            wake.set(Calendar.HOUR_OF_DAY, prefs.getInt("hour", 7));
            wake.set(Calendar.MINUTE, prefs.getInt("minute", 0));
            wake.set(Calendar.SECOND, 0);
            wake.set(Calendar.MILLISECOND, 0);
            at = wake.getTimeInMillis() - prefs.getInt("window", 30) * 60000L;
            if (at <= now) {
                wake.add(Calendar.DAY_OF_MONTH, 1);
                at = wake.getTimeInMillis() - prefs.getInt("window", 30) * 60000L;
            }
            prefs.edit().putLong("at", at).apply();
        }
        // Request code 2 and these flags are the ones MainActivity.updateAlarm cancels with.
        context.getSystemService(AlarmManager.class).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at,
                PendingIntent.getForegroundService(context, 2, new Intent(context, AlarmService.class), 201326592));
    }

    /**
     * Registers onBack with the composing activity once, and points it at the newest onBack on
     * each recomposition. The first argument stands where the compiled call keeps its defaulted
     * "enabled" flag; the callback is always enabled, as ActionRunnable kind 2 expects to run.
     */
    public static void backHandler(boolean unused, Function0 onBack, UiComposer composer, int changed) {
        composer.startReplaceGroup(-361453782);
        Object remembered = composer.rememberedValue();
        if (remembered == Slots.EMPTY) {
            Function0[] current = new Function0[1];
            BaseActivity.current().addBackCallback(() -> current[0].invoke());
            remembered = current;
            composer.updateRememberedValue(remembered);
        }
        ((Function0[]) remembered)[0] = onBack;
        composer.end(false);
    }
}
