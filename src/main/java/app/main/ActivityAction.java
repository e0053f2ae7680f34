/*
 * Packs one composable call into a reusable lambda object. invoke picks the call by kind: it casts
 * target to MainActivity for kind 0 (content), 1 (homeScreen) or 2 (browserScreen), and to
 * ServiceContext for any other kind, which goes to ServiceHelper.render. Each call receives the
 * composer passed in and the stored flags with bit 1 set, normalized through Standards.
 */
package app.main;

import de.nortaza.sleeptracker.MainActivity;

import compose.ComposerHandle;
import compose.Standards;
import functions.ComposableContent;
import kotlin.Unit;
import app.auth.logging.ServiceHelper;
import state.ServiceContext;

// Composable content lambda, dispatched by kind.
public final class ActivityAction implements ComposableContent {
    public final int kind;
    /**
     * Must match kind: a MainActivity for 0 to 2 and a ServiceContext otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object target;
    public final int flags;

    public ActivityAction(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int flags = this.flags;
        int kind = this.kind;
        ComposerHandle composer = (ComposerHandle) composerArg;
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // Unboxing makes a null changedArg throw NullPointerException; the value
                    // itself is not used.
                    num.intValue();
                    // For example, stored flags 6 become 7 before normalize.
                    int updateChangedFlags = Standards.normalize(flags | 1);
                    ((MainActivity) target).content(updateChangedFlags, composer);
                    return unit;
                }
            case 1:
                {
                    num.intValue();
                    int updateChangedFlags = Standards.normalize(flags | 1);
                    ((MainActivity) target).homeScreen(updateChangedFlags, composer);
                    return unit;
                }
            case 2:
                {
                    num.intValue();
                    int updateChangedFlags = Standards.normalize(flags | 1);
                    ((MainActivity) target).browserScreen(updateChangedFlags, composer);
                    return unit;
                }
            default:
                {
                    num.getClass();
                    int updateChangedFlags = Standards.normalize(flags | 1);
                    ServiceHelper.render((ServiceContext) target, composer, updateChangedFlags);
                    return unit;
                }
        }
    }
}
