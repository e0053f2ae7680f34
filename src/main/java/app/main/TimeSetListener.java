package app.main;

import K.b0_2;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import de.nortaza.sleeptracker.MainActivity;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Context $context;
    public final b0_2 $state;

    public TimeSetListener(Context context, b0_2 state) {
        this.$context = context;
        this.$state = state;
    }

    /**
     * i is the picked hour of day (0–23) and i2 the minute (0–59). They are saved with true, a
     * minutes value of 0 and a last argument of 32.
     */
    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        MainActivity.updateAlarm(this.$context, this.$state, true, i, i2, 0, 32);
    }
}
