// Stand-in for Kotlin's Intrinsics (minified name).
package A2;

import java.util.Objects;

public final class i_2 {
    private i_2() {
    }

    /** Kotlin's UninitializedPropertyAccessException. */
    public static final class UninitializedPropertyAccessException extends RuntimeException {
        public UninitializedPropertyAccessException(String message) {
            super(message);
        }
    }

    // checkNotNullParameter
    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller() + ", parameter " + paramName);
        }
    }

    // checkNotNullExpressionValue
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    // checkNotNull
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    // areEqual
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    // throwUninitializedPropertyAccessException
    public static void h(String propertyName) {
        throw new UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }

    // The first frame outside the null-check helpers, as "Class.method".
    private static String caller() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String cls = frame.getClassName();
            if (!cls.equals(i_2.class.getName()) && !cls.equals("checks.NullChecks")) {
                return cls + "." + frame.getMethodName();
            }
        }
        return "<unknown>";
    }
}
