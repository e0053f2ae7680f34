// Stand-in for Jetpack Compose's updateChangedFlags (readable name).
package compose;

public final class Standards {
    private Standards() {
    }

    public static int normalize(int flags) {
        return flags;
    }
}
