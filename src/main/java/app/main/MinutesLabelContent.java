/*
 * Draws the given minute count as a label, for example 15 becomes "15 min".
 */
package app.main;

import H.z0_2;

import kotlin.Unit;

public final class MinutesLabelContent implements z2.e_2 {
    public final int $minutes;

    public MinutesLabelContent(int i) {
        this.$minutes = i;
    }

    @Override // z2.e_2
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        // The text is not drawn again when the flags have bit 1 set and bit 0 clear and
        // composer.x() allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            z0_2.b(this.$minutes + " min", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
