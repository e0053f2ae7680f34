package app.main;

import K.b0_2;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import de.nortaza.sleeptracker.MainActivity;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Context context;
    public final b0_2 state;

    public TimeSetListener(Context context, b0_2 state) {
        this.context = context;
        this.state = state;
    }

    /**
     * hourOfDay is the picked hour (0–23) and minute the minute (0–59). They are saved with true, a
     * minutes value of 0 and a last argument of 32.
     */
    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        MainActivity.updateAlarm(this.context, this.state, true, hourOfDay, minute, 0, 32);
    }
}
