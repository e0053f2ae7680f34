// Stand-in for Jetpack Compose's Composer.Empty (minified name); the same object as runtime.Slots.EMPTY.
package K;

public final class l {
    public static final W_2 a = runtime.Slots.EMPTY;

    private l() {
    }
}
