package V1;

import android.app.Service;
import android.content.Context;

import de.nortaza.sleeptracker.AlarmService;

public final class AppHelper {
    private AppHelper() {
    }

    /**
     * Silences a ringing alarm by taking down its notification and clearing the stored alarm time,
     * so the next recording schedules a fresh one.
     */
    public static void stopAlarm(AlarmService service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        service.getSharedPreferences("alarm", Context.MODE_PRIVATE).edit().remove("at").apply();
    }
}
