// Stand-in for Kotlin's createFailure (readable name) and other app-level statics.
package V1;

public final class AppHelper {
    private AppHelper() {
    }

    public static Object fromThrowable(Throwable exception) {
        return a_2.r(exception);
    }
}
