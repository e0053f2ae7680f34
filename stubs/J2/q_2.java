// Stand-in for a Kotlin lambda class (minified name); kind 1 formats a byte as two hex digits.
package J2;

public final class q_2 implements z2.c_2 {
    public q_2(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown lambda kind " + kind);
        }
    }

    @Override
    public Object g(Object value) {
        return String.format("%02x", (Byte) value);
    }
}
