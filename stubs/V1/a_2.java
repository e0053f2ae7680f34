// Stand-in for Kotlin's createFailure (minified name).
package V1;

public final class a_2 {
    private a_2() {
    }

    public static Object r(Throwable exception) {
        return new m2.Failure(exception);
    }
}
