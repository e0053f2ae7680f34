// Stand-in for Kotlin's Function marker interface (minified name).
package m2;

public interface c_2 {
}
