package app.main;

/**
 * The smart alarm's settings: the wake-up time, the window in minutes before it in which the alarm
 * may ring, and whether it is on.
 */
public final class AlarmSettings {
    public final int hour;
    public final int minute;
    public final int window;
    public final boolean enabled;

    public AlarmSettings(int hour, int minute, int window, boolean enabled) {
        this.hour = hour;
        this.minute = minute;
        this.window = window;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AlarmSettings)) {
            return false;
        }
        AlarmSettings that = (AlarmSettings) other;
        return hour == that.hour && minute == that.minute && window == that.window && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return ((hour * 60 + minute) * 31 + window) * 2 + (enabled ? 1 : 0);
    }
}
