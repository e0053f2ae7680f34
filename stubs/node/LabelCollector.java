// Stand-in for the slot of a Material button: collects the texts its content emits.
package node;

import android.view.View;
import android.widget.TextView;

public final class LabelCollector implements ViewParentNode {
    private final StringBuilder text = new StringBuilder();

    @Override
    public void addChild(View child, Object modifier) {
        if (child instanceof TextView) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(((TextView) child).getText());
        }
    }

    public String text() {
        return text.toString();
    }
}
