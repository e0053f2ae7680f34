// Stand-in for Jetpack Compose's Alignment constants (readable name).
package ui;

import android.view.Gravity;

public final class Alignments {
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment(Gravity.CENTER_HORIZONTAL);
    public static final HorizontalAlignment START = new HorizontalAlignment(Gravity.START);

    private Alignments() {
    }
}
