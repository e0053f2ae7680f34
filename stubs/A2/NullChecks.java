// Stand-in for Kotlin's Intrinsics.areEqual (readable name); delegates to A2.i_2.
package A2;

public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return i_2.a(first, second);
    }
}
