// Stand-in for Material 3's Button, OutlinedButton, TextButton and Card: Android buttons and a card column.
package material;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import lambdas.ComposableFunction;
import node.LabelCollector;
import runtime.UiComposer;

public final class Buttons {
    private static final int ENABLED_DEFAULT = 1 << 2;

    private Buttons() {
    }

    /** Composes content where only its texts (and first icon) are kept, as a button's label. */
    public static LabelCollector label(ComposableFunction content, Object scope, UiComposer composer) {
        return collect(new LabelCollector(), content, scope, composer);
    }

    public static LabelCollector collect(LabelCollector collector, ComposableFunction content, Object scope, UiComposer composer) {
        if (content != null) {
            composer.withParent(collector, () -> content.render(scope, composer, 6));
        }
        return collector;
    }

    /**
     * Every styling argument the public buttons take is dropped before this point, and only the
     * style tag tells the variants apart, whereas Material 3 draws each from its shape, colours,
     * elevation, border and padding.
     */
    private static void button(Function0 onClick, ui.UiModifier modifier, boolean enabled, ComposableFunction content,
            UiComposer composer, int defaults, String style) {
        Button view = new Button(composer.getContext());
        // The label becomes its collected text alone, so icons and layout in content are not
        // shown; Material 3 composes content in a row inside the button.
        view.setText(label(content, z.K_2.a, composer).text());
        view.setTag(style);
        view.setEnabled((defaults & ENABLED_DEFAULT) != 0 || enabled);
        view.setOnClickListener(v -> onClick.invoke());
        composer.emitView(view, modifier);
    }

    public static void filledButton(Function0 onClick, ui.UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, ComposableFunction content,
            UiComposer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults, "filled");
    }

    public static void outlinedButton(Function0 onClick, ui.UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, ComposableFunction content,
            UiComposer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults, "outlined");
    }

    public static void textButton(Function0 onClick, ui.UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, ComposableFunction content,
            UiComposer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults, "text");
    }

    /** A vertical LinearLayout with a light rounded background; content gets a column scope. */
    public static void card(ui.UiModifier modifier, Object shape, Object colors, Object elevation, Object border,
            ComposableFunction content, UiComposer composer, int changed) {
        Context context = composer.getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        // Fixed colour and 12dp corners; the shape, colors, elevation and border arguments are
        // ignored, while Material 3's Card applies them.
        background.setColor(0xFFF1EDF7);
        background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        composer.emitContainer(view, modifier, () -> content.render(z.t_2.a, composer, 6));
    }
}
