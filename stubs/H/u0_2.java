// Stand-in for Material 3's Surface (minified name): a FrameLayout holding its content.
package H;

import android.widget.FrameLayout;

public final class u0_2 {
    private u0_2() {
    }

    public static void a(W.l modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object border, S.a_2 content, K.p_2 composer, int changed, int defaults) {
        FrameLayout view = new FrameLayout(composer.getContext());
        if (color != 0L) {
            view.setBackgroundColor((int) color);
        }
        composer.emitContainer(view, modifier, () -> content.render(null, composer, 6));
    }
}
