// Stand-in for Kotlin's Function1 (readable name); z2.c_2 is its minified twin.
package functions;

public interface Func1 extends m2.c_2 {
    Object invoke(Object value);
}
