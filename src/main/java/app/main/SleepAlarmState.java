package app.main;

/**
 * Summary of the last finished night: its date, the number of sleep stages and heart-rate samples,
 * the median seconds between heart-rate samples and the number of SpO2 readings. The field names
 * are those the home screen's summary text reads.
 */
public final class SleepAlarmState {
    public final String label;
    public final int hour;
    public final int minute;
    public final long timeMillis;
    public final int day;

    public SleepAlarmState(String date, int stages, int heartRates, long medianInterval, int oxygenReadings) {
        this.label = date;
        this.hour = stages;
        this.minute = heartRates;
        this.timeMillis = medianInterval;
        this.day = oxygenReadings;
    }
}
