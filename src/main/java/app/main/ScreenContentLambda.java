/*
 * Holds three composable bodies chosen by kind; target and state change type with kind. Kind 0
 * pads a box by the given padding and shows the home or browser screen, picked from a tab counter.
 * Kind 1 draws alarm settings from an AlarmSettings state: a button, a checked control bound to
 * enabled, a wake-window text and one selectable item each for 0, 15, 30 and 45 minutes. The
 * default kind draws a padded column with target as the title and state as the content. Each
 * layout node follows the same steps: T, then l or c0, then set the policy, locals, hash and
 * modifier, then its children, then p(true).
 */
package app.main;

import H.F0_2;
import H.G0_2;
import H.z0_2;

import K.W_2;
import K.b0_2;
import K.f0_2;
import K.l0_2;

import android.content.Context;

import callbacks.StateChangeCallback;

import de.nortaza.sleeptracker.MainActivity;
import de.nortaza.sleeptracker.R;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import z.J_2;
import z.K_2;

public final class ScreenContentLambda implements z2.f_2 {
    public final int kind;
    public final Object target;
    public final Object state;

    public ScreenContentLambda(Object target, int kind, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // z2.f_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                z.E_2 padding = (z.E_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(padding, "padding");
                // When the caller gave no change bits for padding, they are worked out here: 4 if
                // composer.f(padding) is true, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(padding) ? 4 : 2;
                }
                // Mask 19 covers the padding bits and bits 1 and 16, so the body is skipped only
                // when padding is unchanged (2) and bit 16 is set.
                if ((intValue & 19) == 18 && composer.x()) {
                    composer.L();
                } else {
                    // The padding is applied first and the e(...) modifier is chained after it, so
                    // the second modifier works inside the padded area.
                    W.l modifier = androidx.compose.foundation.layout.b_2.b(W.i_2.a, padding)
                            .e(androidx.compose.foundation.layout.c_2.b);
                    W.c_2 alignment = W.a_2.d;
                    s0.D_2 measurePolicy = z.m_2.e(alignment, false);
                    int hash = composer.P;
                    l0_2 locals = composer.m();
                    W.l materialized = W.m_2.c(composer, modifier);
                    u0.j_2.c.getClass();
                    u0.n_2 factory = u0.i_2.b;
                    composer.T();
                    // When O is set, the node is made through factory with l; otherwise c0 is
                    // called. The setter calls below run in both cases.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.c0();
                    }
                    K.d_2.L(composer, measurePolicy, u0.i_2.e);
                    K.d_2.L(composer, locals, u0.i_2.d);
                    u0.h_2 setHash = u0.i_2.f;
                    // The hash is written only when O is set or the value from G() differs from
                    // the boxed hash. So an unchanged hash on a reused node is not written again.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(hash))) {
                        B.c_2.r(hash, composer, hash, setHash);
                    }
                    K.d_2.L(composer, materialized, u0.i_2.c);
                    // Selected tab 0 shows the primary screen, any other the secondary one
                    if (((f0_2) this.state).h() == 0) {
                        composer.Q(-1582631043);
                        ((MainActivity) this.target).homeScreen(0, composer);
                    } else {
                        composer.Q(-1582630592);
                        ((MainActivity) this.target).browserScreen(0, composer);
                    }
                    // p(false) closes the group of the chosen branch and p(true) ends the box
                    // opened with T. The two calls must match the Q and T calls above them.
                    composer.p(false);
                    composer.p(true);
                }
                return unit;
            }
            case 1: {
                z.t_2 sectionScope = (z.t_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(sectionScope, "$this$Section");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    W.i_2 emptyModifier = W.i_2.a;
                    W.c_2 verticalAlignment = W.a_2.n;
                    J_2 rowPolicy = z.I_2.a(z.i_2.a, verticalAlignment, composer, 48);
                    int hash = composer.P;
                    l0_2 locals = composer.m();
                    W.l materialized = W.m_2.c(composer, emptyModifier);
                    u0.j_2.c.getClass();
                    u0.n_2 factory = u0.i_2.b;
                    composer.T();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.c0();
                    }
                    K.d_2.L(composer, rowPolicy, u0.i_2.e);
                    K.d_2.L(composer, locals, u0.i_2.d);
                    u0.h_2 setHash = u0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(hash))) {
                        B.c_2.r(hash, composer, hash, setHash);
                    }
                    K.d_2.L(composer, materialized, u0.i_2.c);
                    K_2 rowScope = K_2.a;
                    composer.Q(-1284867278);
                    // In this kind, target is a Context and state a b0_2 holding AlarmSettings;
                    // both are captured by every handler below.
                    Context context = (Context) this.target;
                    boolean changed = composer.h(context);
                    Object remembered = composer.G();
                    W_2 empty = K.l.a;
                    b0_2 settingsState = (b0_2) this.state;
                    // The button handler is an ActionRunnable of kind 3, made again only when
                    // h(context) reports a change or nothing was stored.
                    if (changed || remembered == empty) {
                        remembered = new ActionRunnable(context, 3, settingsState);
                        composer.Z(remembered);
                    }
                    z2.a_2 onClick = (z2.a_2) remembered;
                    composer.p(false);
                    // The button label is a LabelContent of kind 3 that reads the same settings
                    // state.
                    H.b0_2.d(onClick, null, false, null, null, null, null, null, null, S.f_2.b(-1475976847, new LabelContent(3, settingsState), composer), composer, 805306368, 510);
                    // This inner node is set up like the others, but its locals and modifier are
                    // read in a different order. It gets no children and is closed right away with
                    // p(true).
                    W.l weighted = K_2.a(rowScope, W.i_2.a);
                    z.l boxPolicy = z.l.c;
                    int hash2 = composer.P;
                    W.l materialized2 = W.m_2.c(composer, weighted);
                    l0_2 locals2 = composer.m();
                    composer.T();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.c0();
                    }
                    K.d_2.L(composer, boxPolicy, u0.i_2.e);
                    K.d_2.L(composer, locals2, u0.i_2.d);
                    K.d_2.L(composer, materialized2, u0.i_2.c);
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(hash2))) {
                        B.c_2.r(hash2, composer, hash2, setHash);
                    }
                    composer.p(true);
                    // enabled is read from the current settings value on each run, and the
                    // control's changes go to a StateChangeCallback of kind 3 stored like the
                    // button handler.
                    boolean enabled = ((AlarmSettings) settingsState.getValue()).enabled;
                    composer.Q(-1284855991);
                    boolean changed2 = composer.h(context);
                    Object remembered2 = composer.G();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new StateChangeCallback(context, 3, settingsState);
                        composer.Z(remembered2);
                    }
                    z2.c_2 onCheckedChange = (z2.c_2) remembered2;
                    composer.p(false);
                    androidx.compose.material3.a_2.a(enabled, onCheckedChange, null, null, false, null, null, composer, 0);
                    // This p(true) ends the row, so the wake-window text and the item row after it
                    // are placed in the section's own scope, not in the row.
                    composer.p(true);
                    z0_2.b(p.c_2.u(R.string.wake_window, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    W.i_2 emptyModifier2 = W.i_2.a;
                    J_2 chipRowPolicy = z.I_2.a(new z.d_2(8, true, z.h_2.f), W.a_2.m, composer, 6);
                    int hash3 = composer.P;
                    l0_2 locals3 = composer.m();
                    W.l materialized3 = W.m_2.c(composer, emptyModifier2);
                    composer.T();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.c0();
                    }
                    K.d_2.L(composer, chipRowPolicy, u0.i_2.e);
                    K.d_2.L(composer, locals3, u0.i_2.d);
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(hash3))) {
                        B.c_2.r(hash3, composer, hash3, setHash);
                    }
                    K.d_2.L(composer, materialized3, u0.i_2.c);
                    composer.Q(-1284849296);
                    // The four values are fixed; each one gets its own group key -409393973 and
                    // its own stored handler.
                    Iterator it = n2.k.j0(new Integer[]{0, 15, 30, 45}).iterator();
                    while (it.hasNext()) {
                        int minutes = ((Number) it.next()).intValue();
                        // Exactly one item is selected when window holds one of the four values;
                        // for example, window 30 selects only the third. A value such as 20
                        // selects none.
                        boolean selected = ((AlarmSettings) settingsState.getValue()).window == minutes;
                        composer.Q(-409393973);
                        // The non-short-circuit | runs both h(context) and d(minutes), so both
                        // inputs are checked on every run. The handler is made again if either
                        // changed.
                        boolean changed3 = composer.h(context) | composer.d(minutes);
                        Object remembered3 = composer.G();
                        if (changed3 || remembered3 == empty) {
                            // Choosing an item passes its minute value to MainActivity.updateAlarm
                            // through ShowTimePickerAction.
                            remembered3 = new ShowTimePickerAction(minutes, context, settingsState);
                            composer.Z(remembered3);
                        }
                        z2.a_2 onSelect = (z2.a_2) remembered3;
                        composer.p(false);
                        H.v_2.a(selected, onSelect, S.f_2.b(738094860, new MinutesLabelContent(minutes), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0);
                    }
                    // p(false) closes the group opened before the loop and p(true) ends the item
                    // row.
                    composer.p(false);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                z.t_2 cardScope = (z.t_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    W.i_2 emptyModifier = W.i_2.a;
                    // The content column is padded by 16 inside the card.
                    W.l padded = androidx.compose.foundation.layout.b_2.c(emptyModifier, 16);
                    z.e_2 arrangement = z.i_2.a;
                    z.s_2 columnPolicy = z.q_2.a(new z.d_2(8, true, z.h_2.f), W.a_2.o, composer, 6);
                    int hash = composer.P;
                    l0_2 locals = composer.m();
                    W.l materialized = W.m_2.c(composer, padded);
                    u0.j_2.c.getClass();
                    u0.n_2 factory = u0.i_2.b;
                    composer.T();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.c0();
                    }
                    K.d_2.L(composer, columnPolicy, u0.i_2.e);
                    K.d_2.L(composer, locals, u0.i_2.d);
                    u0.h_2 setHash = u0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(hash))) {
                        B.c_2.r(hash, composer, hash, setHash);
                    }
                    K.d_2.L(composer, materialized, u0.i_2.c);
                    z.t_2 columnScope = z.t_2.a;
                    // The title style is field h of the F0_2 read from G0_2.a.
                    C0.D_2 titleStyle = ((F0_2) composer.k(G0_2.a)).h;
                    // target is the title string here. The mask 65534 differs from the 131070 used
                    // elsewhere only in bit 16, in line with the style argument being passed.
                    z0_2.b((String) this.target, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
                    ((S.a_2) this.state).d(columnScope, composer, 6);
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
