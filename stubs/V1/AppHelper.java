// Stand-in for Kotlin's createFailure (readable name) and other app-level statics.
package V1;

public final class AppHelper {
    private AppHelper() {
    }

    public static Object fromThrowable(Throwable exception) {
        return a_2.r(exception);
    }

    // The app's own part: silences a ringing alarm by taking down its notification and clearing
    // the stored alarm time, so the next recording schedules a fresh one.
    public static void stopAlarm(de.nortaza.sleeptracker.AlarmService service) {
        service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE);
        service.getSharedPreferences("alarm", 0).edit().remove("at").apply();
    }
}
