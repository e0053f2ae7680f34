// Stand-in for Kotlin's Function2 (minified name).
package z2;

public interface e_2 extends m2.c_2 {
    Object f(Object first, Object second);
}
