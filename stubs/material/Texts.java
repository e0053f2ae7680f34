// Stand-in for Material 3's Text: a TextView with the text, colour and style.
package material;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import runtime.UiComposer;

public final class Texts {
    private Texts() {
    }

    public static void text(String text, ui.UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onLayout, C0.D_2 style, UiComposer composer, int changed, int changed1, int defaults) {
        // Applies only colour, style size and bold, and maxLines; Material 3's Text honours every
        // other argument too.
        TextView view = new TextView(composer.getContext());
        view.setText(text);
        if (color != 0L) {
            view.setTextColor((int) color);
        }
        if (style != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSizeSp);
            if (style.bold) {
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        composer.emitView(view, modifier);
    }
}
