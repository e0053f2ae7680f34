/*
 * Builds nested composable content chosen by kind. Kind 2 calls Theme.AppTheme with a kind 1
 * lambda. Kind 1 calls u0_2.a with a kind 0 lambda, and kind 0 calls the activity's content. So
 * one kind 2 instance draws all three levels with the same MainActivity. Any other kind expects an
 * f0_2 owner and passes it to a LabelContent of kind 0 inside Z_2.a.
 */
package app.main;

import H.Z_2;
import H.u0_2;

import K.f0_2;

import de.nortaza.sleeptracker.MainActivity;

import kotlin.Unit;

import theme.Theme;

public final class NavigationContent implements z2.e_2 {
    public final int kind;
    public final Object owner;

    public NavigationContent(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // z2.e_2
    public final Object f(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // The same skip test is used in each branch: the flags masked with 3 equal 2 and
                // composer.x() is true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    ((MainActivity) owner).content(0, composer);
                }
                return unit;
            case 1:
                K.p_2 composer2 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // A new kind 0 instance is made on each run with the same owner, and S.f_2.b
                    // gets it together with the fixed key 879901834.
                    u0_2.a(androidx.compose.foundation.layout.c_2.b, null, 0L, 0L, 0.0f, 0.0f, null, S.f_2.b(879901834, new NavigationContent(0, (MainActivity) owner), composer2), composer2, 12582918, 126);
                }
                return unit;
            case 2:
                K.p_2 composer3 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    Theme.AppTheme(S.f_2.b(417049711, new NavigationContent(1, (MainActivity) owner), composer3), composer3, 6);
                }
                return unit;
            default:
                K.p_2 composer4 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    // Here owner is cast to f0_2, not MainActivity; a wrong owner type fails with
                    // a ClassCastException on the cast.
                    Z_2.a(null, 0L, 0L, 0.0f, null, S.f_2.b(122815474, new LabelContent(0, (f0_2) owner), composer4), composer4, 196608);
                }
                return unit;
        }
    }
}
