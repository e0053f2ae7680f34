package app.main;

import de.nortaza.sleeptracker.MainActivity;

/**
 * Kind 0 renders SectionTitle and any other kind renders AlarmButton. The callback must be an
 * S.a_2 or a z2.a_2 to match the kind, otherwise the cast throws.
 */
public final class ActionDispatcher implements z2.e_2 {
    public final int kind;
    public final MainActivity activity;
    public final String route;
    public final m2.c_2 callback;
    public final int flags;

    public ActionDispatcher(MainActivity mainActivity, String str, m2.c_2 function, int i, int i2) {
        this.kind = i2;
        this.activity = mainActivity;
        this.route = str;
        this.callback = function;
        this.flags = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        m2.l unit = m2.l.a;
        m2.c_2 function = this.callback;
        String str = this.route;
        MainActivity mainActivity = this.activity;
        int i = this.flags;
        int i2 = this.kind;
        K.p_2 composer = (K.p_2) obj;
        Integer num = (Integer) obj2;
        switch (i2) {
            case 0:
                num.getClass();
                mainActivity.section(str, (S.a_2) function, composer, K.d_2.O(i | 1));
                return unit;
            default:
                num.intValue();
                mainActivity.actionButton(str, (z2.a_2) function, composer, K.d_2.O(i | 1));
                return unit;
        }
    }
}
