// Stand-in for Material 3's Icon (minified name): an ImageView with the painter's drawable.
package H;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class H_2 {
    private H_2() {
    }

    public static void a(Drawable painter, String contentDescription, long tint, K.p_2 composer, int changed) {
        ImageView view = new ImageView(composer.getContext());
        view.setImageDrawable(painter);
        view.setContentDescription(contentDescription);
        if (tint != 0L) {
            view.setColorFilter((int) tint);
        }
        composer.emitView(view, null);
    }
}
