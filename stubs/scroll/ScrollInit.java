// Stand-in for the rememberScrollState init lambda: makes the ScrollState at the given offset.
package scroll;

public final class ScrollInit implements kotlin.jvm.functions.Function0 {
    public final int initial;

    public ScrollInit(int initial) {
        this.initial = initial;
    }

    @Override
    public Object invoke() {
        return new ScrollPosition(initial);
    }
}
