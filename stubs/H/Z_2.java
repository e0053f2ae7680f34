// Stand-in for Material 3's NavigationBar (minified name): a horizontal LinearLayout; content gets a row scope.
package H;

import android.view.Gravity;
import android.widget.LinearLayout;

public final class Z_2 {
    private Z_2() {
    }

    /**
     * Ignores modifier, contentColor, tonalElevation and windowInsets, which Material 3's
     * NavigationBar applies.
     */
    public static void a(W.l modifier, long containerColor, long contentColor, float tonalElevation, Object windowInsets,
            S.a_2 content, K.p_2 composer, int changed) {
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        if (containerColor != 0L) {
            view.setBackgroundColor((int) containerColor);
        }
        composer.emitContainer(view, androidx.compose.foundation.layout.c_2.a, () -> content.render(z.K_2.a, composer, 6));
    }
}
