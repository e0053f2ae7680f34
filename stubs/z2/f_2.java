// Stand-in for Kotlin's Function3 (minified name).
package z2;

public interface f_2 extends m2.c_2 {
    Object d(Object first, Object second, Object third);
}
