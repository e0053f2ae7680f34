package callbacks;

import android.content.Context;

import de.nortaza.sleeptracker.MainActivity;

import kotlin.Unit;

/**
 * The alarm switch's change callback (kind 3): saves the new on/off value and keeps the hour,
 * minute and window (mask 0x38).
 */
public final class StateChangeCallback implements z2.c_2 {
    public final Context context;
    public final int kind;
    public final K.b0_2 state;

    public StateChangeCallback(Context context, int kind, K.b0_2 state) {
        this.context = context;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object g(Object checked) {
        MainActivity.updateAlarm(context, (runtime.MutableValue) state, (Boolean) checked, 0, 0, 0, 0x38);
        return Unit.INSTANCE;
    }
}
