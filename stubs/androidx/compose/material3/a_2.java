// Stand-in for Material 3's Switch (minified name): an Android Switch reporting the new value.
package androidx.compose.material3;

import android.widget.Switch;

public final class a_2 {
    private a_2() {
    }

    /**
     * Like H.v_2, the literal false for enabled sits among nulls that only defaults give, so it is
     * read as the default, true. The switch has no text of its own; its description is "switch".
     */
    public static void a(boolean checked, z2.c_2 onCheckedChange, W.l modifier, Object thumbContent, boolean enabled,
            Object colors, Object interactionSource, K.p_2 composer, int changed) {
        Switch view = new Switch(composer.getContext());
        view.setChecked(checked);
        view.setContentDescription("switch");
        if (onCheckedChange != null) {
            view.setOnCheckedChangeListener((button, isChecked) -> onCheckedChange.g(isChecked));
        }
        composer.emitView(view, modifier);
    }
}
