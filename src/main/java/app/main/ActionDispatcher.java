package app.main;

import de.nortaza.sleeptracker.MainActivity;

import kotlin.Function;
import kotlin.Unit;

/**
 * Kind 0 renders MainActivity.section and any other kind renders MainActivity.actionButton. The
 * callback must be an S.a_2 or a z2.a_2 to match the kind, otherwise the cast throws.
 */
public final class ActionDispatcher implements z2.e_2 {
    public final int kind;
    public final MainActivity activity;
    public final String label;
    public final Function callback;
    public final int flags;

    public ActionDispatcher(MainActivity activity, String label, Function callback, int flags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.label = label;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerObject, Object changed) {
        Unit unit = Unit.INSTANCE;
        K.p_2 composer = (K.p_2) composerObject;
        Integer num = (Integer) changed;
        switch (kind) {
            case 0:
                num.getClass();
                activity.section(label, (S.a_2) callback, composer, K.d_2.O(flags | 1));
                return unit;
            default:
                num.intValue();
                activity.actionButton(label, (z2.a_2) callback, composer, K.d_2.O(flags | 1));
                return unit;
        }
    }
}
