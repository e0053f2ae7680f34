package app.main;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import de.nortaza.sleeptracker.R;

import kotlin.Unit;

/**
 * Small contents chosen by kind: 0 the bottom bar's two tab items (value: the tab index state), 1 a
 * button's label text, 2 the update button's label (value: UpdateInfo), 3 the alarm time button's
 * label (value: the AlarmSettings state), 4 the logout label. As a click action, kinds 5 and 6
 * select tab 0 and tab 1.
 */
public final class LabelContent implements z2.f_2, z2.a_2 {
    public final int kind;
    public final Object value;

    public LabelContent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object a() {
        ((K.f0_2) value).i(kind - 5);
        return Unit.INSTANCE;
    }

    @Override
    public final Object d(Object scope, Object composerObject, Object changed) {
        K.p_2 composer = (K.p_2) composerObject;
        String text;
        switch (kind) {
            case 0: {
                K.f0_2 tab = (K.f0_2) value;
                H.v_2.a(tab.h() == 0, new LabelContent(5, tab), ComposableLambdas.HOME_LABEL_LAMBDA, null, true, ComposableLambdas.HOME_ICON_LAMBDA, null, null, null, null, null, null, composer, 384, 0);
                H.v_2.a(tab.h() == 1, new LabelContent(6, tab), ComposableLambdas.WEB_LABEL_LAMBDA, null, true, ComposableLambdas.WEB_ICON_LAMBDA, null, null, null, null, null, null, composer, 384, 0);
                return Unit.INSTANCE;
            }
            case 1:
                text = (String) value;
                break;
            case 2:
                text = context(composer).getString(R.string.update_to, ((UpdateInfo) value).versionName);
                break;
            case 3: {
                AlarmSettings settings = (AlarmSettings) ((K.b0_2) value).getValue();
                text = context(composer).getString(R.string.alarm_time, settings.hour, settings.minute);
                break;
            }
            default:
                text = p.c_2.u(R.string.log_out, composer);
                break;
        }
        H.z0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }

    private static Context context(K.p_2 composer) {
        return (Context) composer.k(AndroidCompositionLocals_androidKt.b);
    }
}
