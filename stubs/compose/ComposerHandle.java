// Stand-in for Jetpack Compose's Composer under a second readable name; K.p_2 extends it.
package compose;

public class ComposerHandle extends runtime.UiComposer {
    public ComposerHandle(android.content.Context context) {
        super(context);
    }
}
