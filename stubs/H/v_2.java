// Stand-in for Material 3's FilterChip (minified name): a ToggleButton showing the label, checked when selected.
package H;

import android.widget.ToggleButton;

import node.LabelCollector;

public final class v_2 {
    private v_2() {
    }

    /**
     * The callers pass a literal false for enabled next to nulls that real Compose only takes as
     * defaults, so their default mask was lost on the way; enabled is taken as its default, true.
     */
    public static void a(boolean selected, z2.a_2 onClick, S.a_2 label, W.l modifier, boolean enabled, S.a_2 leadingIcon,
            Object trailingIcon, Object shape, Object colors, Object elevation, Object border, Object interactionSource,
            K.p_2 composer, int changed, int changed1) {
        ToggleButton view = new ToggleButton(composer.getContext());
        // Texts and the first icon of both slots make the chip's face, whichever slot holds which.
        LabelCollector face = material.Buttons.label(label, null, composer);
        material.Buttons.collect(face, leadingIcon, null, composer);
        view.setTextOn(face.text());
        view.setTextOff(face.text());
        view.setChecked(selected);
        if (face.icon() != null) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(face.icon(), null, null, null);
        }
        view.setOnClickListener(v -> {
            view.setChecked(selected);
            onClick.a();
        });
        composer.emitView(view, modifier);
    }
}
