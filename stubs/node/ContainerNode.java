// Stand-in for Compose's LayoutNode: becomes a LinearLayout (column/row) or FrameLayout (box).
package node;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Maps one node to an Android ViewGroup, made on the first view() call: a LinearLayout when the
 * policy's kind is not BOX, otherwise a FrameLayout. Unlike Compose's LayoutNode, it does no
 * measuring itself, and row or column spacing becomes child margins.
 */
public class ContainerNode implements ViewParentNode {
    private final Context context;
    private ViewGroup view;
    private Object policy;
    private Object modifier;
    private int children;

    public ContainerNode(Context context) {
        this.context = context;
    }

    public ContainerNode(ViewGroup view) {
        this.context = view.getContext();
        this.view = view;
    }

    public void setPolicy(Object policy) {
        this.policy = policy;
    }

    public void setModifier(Object modifier) {
        this.modifier = modifier;
    }

    public Object modifier() {
        return modifier;
    }

    public ViewGroup view() {
        if (view == null) {
            if (policy instanceof s0.D_2 && ((s0.D_2) policy).kind != s0.D_2.BOX) {
                LinearLayout linear = new LinearLayout(context);
                s0.D_2 p = (s0.D_2) policy;
                linear.setOrientation(p.kind == s0.D_2.COLUMN ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                linear.setGravity(p.gravity);
                view = linear;
            } else {
                view = new FrameLayout(context);
            }
        }
        return view;
    }

    @Override
    public void addChild(View child, Object childModifier) {
        ViewGroup group = view();
        ViewGroup.MarginLayoutParams params;
        if (group instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (children > 0 && policy instanceof s0.D_2) {
                int gap = Math.round(((s0.D_2) policy).spacing * context.getResources().getDisplayMetrics().density);
                if (((LinearLayout) group).getOrientation() == LinearLayout.VERTICAL) {
                    params.topMargin = gap;
                } else {
                    params.leftMargin = gap;
                }
            }
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ui.Modifiers.applyTo(child, childModifier, params);
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        group.addView(child, params);
        children++;
    }
}
