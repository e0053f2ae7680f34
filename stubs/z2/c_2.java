// Stand-in for Kotlin's Function1 (minified name).
package z2;

public interface c_2 extends kotlin.jvm.functions.Function1 {
    Object g(Object value);

    default Object invoke(Object value) {
        return g(value);
    }
}
