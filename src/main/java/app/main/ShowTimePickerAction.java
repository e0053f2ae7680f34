/*
 * Click handler that stores a chosen minute value. It calls MainActivity.updateAlarm with the
 * context, the settings state, false, two zeros, the minutes and 28.
 */
package app.main;

import K.b0_2;

import android.content.Context;

import de.nortaza.sleeptracker.MainActivity;

import kotlin.Unit;

public final class ShowTimePickerAction implements z2.a_2 {
    public final Context context;
    public final b0_2 state;
    public final int minutes;

    public ShowTimePickerAction(int minutes, Context context, b0_2 state) {
        this.minutes = minutes;
        this.context = context;
        this.state = state;
    }

    @Override // z2.a_2
    public final Object a() {
        MainActivity.updateAlarm(this.context, this.state, false, 0, 0, this.minutes, 28);
        return Unit.INSTANCE;
    }
}
