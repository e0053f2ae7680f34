// Stand-in for Kotlin's Intrinsics (readable name); delegates to A2.i_2.
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String paramName) {
        A2.i_2.e(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        A2.i_2.d(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return A2.i_2.a(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        A2.i_2.h(propertyName);
    }
}
