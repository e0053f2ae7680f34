/*
 * Provides the labels for two outlined buttons, one to grant a permission and one to start a sync,
 * picked by kind. Each call either skips when the changed flags and composer.x() allow it, or
 * emits the label text from a string resource, and always returns Unit. The first argument is
 * accepted but never read.
 */
package app.main;

import H.z0_2;

import de.nortaza.sleeptracker.R;

import kotlin.Unit;

public final class OutlinedButtonContent implements z2.f_2 {
    public static final OutlinedButtonContent GRANT_LABEL = new OutlinedButtonContent(0);
    public static final OutlinedButtonContent SYNC_NOW_LABEL = new OutlinedButtonContent(1);
    /**
     * Set once at construction, and only 0 and 1 are used by the shared constants.
     */
    public final int kind;

    public OutlinedButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object d(Object scope, Object composerObject, Object changed) {
        // The skip mask here differs from IconContent's because this three-argument form takes its
        // changed flags in a different layout.
        switch (kind) {
            case 0: {
                K.p_2 composer = (K.p_2) composerObject;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    z0_2.b(p.c_2.u(R.string.health_grant, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, including SYNC_NOW_LABEL.
            default: {
                K.p_2 composer = (K.p_2) composerObject;
                if ((((Number) changed).intValue() & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    z0_2.b(p.c_2.u(R.string.sync_now, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
