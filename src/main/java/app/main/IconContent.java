/*
 * Supplies the content for the home and web tabs, meaning an icon and a label for each, from one
 * class whose kind picks the branch. Each call either lets the composer skip when the changed
 * flags and composer.x() allow it, or emits one element built from a resource. Kinds 0 and 2 pass
 * drawable resources and kinds 1 and 3 pass string resources, and every branch returns Unit.
 */
package app.main;

import H.z0_2;

import de.nortaza.sleeptracker.R;

import kotlin.Unit;

public final class IconContent implements z2.e_2 {
    public static final IconContent HOME_ICON = new IconContent(0);
    public static final IconContent HOME_LABEL = new IconContent(1);
    public static final IconContent WEB_ICON = new IconContent(2);
    public static final IconContent WEB_LABEL = new IconContent(3);
    /**
     * Fixed at construction, so each shared constant always renders the same content.
     */
    public final int kind;

    public IconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object composerObject, Object changed) {
        // The branches differ only in the resource and the call used, and the skip test is the
        // same in each.
        switch (kind) {
            case 0: {
                K.p_2 composer = (K.p_2) composerObject;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The drawable is looked up through the composer and passed with null, 0L and
                    // 48 as the remaining arguments.
                    H.H_2.a(p0.d_2.C(R.drawable.ic_home, composer), null, 0L, composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                K.p_2 composer = (K.p_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The label text is looked up from the string resource through the composer,
                    // and every other argument is a fixed default.
                    z0_2.b(p.c_2.u(R.string.tab_home, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                K.p_2 composer = (K.p_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    H.H_2.a(p0.d_2.C(R.drawable.ic_web, composer), null, 0L, composer, 48);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0..2 takes this branch, which WEB_LABEL (kind 3) relies on.
            default: {
                K.p_2 composer = (K.p_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    z0_2.b(p.c_2.u(R.string.tab_web, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
