// Stand-in for AppAuth's Preconditions and AsciiStringListUtil (minified name).
package a;

import android.text.TextUtils;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    /** checkNotEmpty: the text, or an exception when it is null or empty. */
    public static String r(String value, String message) {
        s(value, message);
        if (value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /** checkNotNull. */
    public static <T> T s(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** checkArgument. */
    public static void p(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** iterableToString: the items joined by single spaces (a scope string); null for none. */
    public static String M(List<String> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return TextUtils.join(" ", items);
    }
}
