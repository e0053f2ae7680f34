// Stand-in for Kotlin's Unit (minified name).
package m2;

public final class l {
    public static final l a = new l();

    private l() {
    }
}
