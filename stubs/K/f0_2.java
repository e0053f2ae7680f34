// Stand-in for Jetpack Compose's MutableIntState (minified name): h() reads, i(int) writes.
package K;

public interface f0_2 extends b0_2 {
    int h();

    void i(int value);
}
