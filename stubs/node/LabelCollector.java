// Stand-in for the slot of a Material button or chip: collects the texts (and first icon) its content emits.
package node;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LabelCollector implements ViewParentNode {
    private final StringBuilder text = new StringBuilder();
    private Drawable icon;

    @Override
    public void addChild(View child, Object modifier) {
        if (child instanceof TextView) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(((TextView) child).getText());
        } else if (child instanceof ImageView && icon == null) {
            icon = ((ImageView) child).getDrawable();
        }
    }

    public String text() {
        return text.toString();
    }

    public Drawable icon() {
        return icon;
    }
}
