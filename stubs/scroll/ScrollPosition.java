// Stand-in for Jetpack Compose's ScrollState: the offset survives the views being rebuilt.
package scroll;

import android.view.View;

public final class ScrollPosition {
    /** The callers declare the saver as auth.AuthClient; rememberSaveable here does not save, so none is needed. */
    public static final auth.AuthClient SAVER = null;

    public int value;

    public ScrollPosition(int initial) {
        this.value = initial;
    }

    /** Restores the offset into a fresh scroll view and follows its scrolling. */
    public void attach(View view, boolean vertical) {
        int offset = value;
        view.post(() -> view.scrollTo(vertical ? 0 : offset, vertical ? offset : 0));
        view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> value = vertical ? y : x);
    }
}
