// Stand-in for Material 3's Scaffold: a vertical LinearLayout, content (weighted) above the bottom bar.
package material;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lambdas.ComposableFunction;
import runtime.UiComposer;

public final class Scaffolds {
    private static final W.l BODY = androidx.compose.foundation.layout.c_2.a.plus(new ui.UiModifier.Weight(1f));

    private Scaffolds() {
    }

    public static void scaffold(ui.UiModifier modifier, ComposableFunction topBar, ComposableFunction bottomBar,
            ComposableFunction snackbarHost, ComposableFunction floatingActionButton, int fabPosition, long containerColor,
            long contentColor, Object windowInsets, ComposableFunction content, UiComposer composer, int changed) {
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        // Snackbar host, FAB, fabPosition, colours and windowInsets are ignored; Material 3's
        // Scaffold draws or applies them all.
        composer.emitContainer(view, modifier == null ? androidx.compose.foundation.layout.c_2.b : modifier, () -> {
            if (topBar != null) {
                topBar.render(null, composer, 6);
            }
            FrameLayout body = new FrameLayout(composer.getContext());
            composer.emitContainer(body, BODY, () -> content.render(new z.E_2(0, 0, 0, 0), composer, 6));
            if (bottomBar != null) {
                bottomBar.render(null, composer, 6);
            }
        });
    }
}
