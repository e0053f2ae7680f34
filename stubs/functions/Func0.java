// Stand-in for Kotlin's Function0 (readable name); z2.a_2 is its minified twin.
package functions;

public interface Func0 extends m2.c_2 {
    Object invoke();
}
