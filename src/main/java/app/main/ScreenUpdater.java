/*
 * Calls MainActivity.centeredColumn again with the stored content, the given composer, and changed
 * | 1 passed through K.d_2.O. The second argument must be an Integer or the cast throws, and its
 * value is otherwise unused.
 */
package app.main;

import de.nortaza.sleeptracker.MainActivity;

import kotlin.Unit;

public final class ScreenUpdater implements z2.e_2 {
    public final MainActivity activity;
    public final lambdas.ComposableFunction state;
    public final int changed;

    public ScreenUpdater(MainActivity mainActivity, lambdas.ComposableFunction content, int i) {
        this.activity = mainActivity;
        this.state = content;
        this.changed = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).getClass();
        this.activity.centeredColumn(this.state, composer, K.d_2.O(this.changed | 1));
        return Unit.INSTANCE;
    }
}
