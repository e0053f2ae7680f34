// Stand-in for Jetpack Compose's materializeModifier (readable name), and where modifiers meet Android views.
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class Modifiers {
    private Modifiers() {
    }

    /** No composed modifiers exist here, so materializing keeps the chain as it is. */
    public static UiModifier materialize(runtime.UiComposer composer, UiModifier modifier) {
        return modifier == null ? W.i_2.a : modifier;
    }

    static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /** Size, weight and padding of the modifier, set on the child and the params it is added with. */
    public static void applyTo(View child, Object modifier, ViewGroup.MarginLayoutParams params) {
        for (Object e : UiModifier.elementsOf(modifier)) {
            if (e instanceof UiModifier.Fill) {
                if (((UiModifier.Fill) e).width) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (((UiModifier.Fill) e).height) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else if (e instanceof UiModifier.Height) {
                params.height = px(child, ((UiModifier.Height) e).dp);
            } else if (e instanceof UiModifier.Weight && params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).weight = ((UiModifier.Weight) e).weight;
            } else if (e instanceof UiModifier.Padding) {
                UiModifier.Padding p = (UiModifier.Padding) e;
                child.setPaddingRelative(child.getPaddingStart() + px(child, p.start), child.getPaddingTop() + px(child, p.top),
                        child.getPaddingEnd() + px(child, p.end), child.getPaddingBottom() + px(child, p.bottom));
            }
        }
    }

    /** A node whose modifier scrolls is put into a ScrollView that keeps its offset in the scroll state. */
    public static View wrapScroll(View view, Object modifier) {
        for (Object e : UiModifier.elementsOf(modifier)) {
            if (e instanceof androidx.compose.foundation.d_2) {
                androidx.compose.foundation.d_2 scroll = (androidx.compose.foundation.d_2) e;
                ViewGroup frame = scroll.vertical ? new ScrollView(view.getContext()) : new HorizontalScrollView(view.getContext());
                frame.addView(view);
                scroll.state.attach(frame, scroll.vertical);
                return frame;
            }
        }
        return view;
    }
}
