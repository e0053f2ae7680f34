// Stand-in for Jetpack Compose's MutableIntState (readable name).
package runtime;

public interface IntValue extends K.f0_2, MutableValue {
    int intValue();
}
