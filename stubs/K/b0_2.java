// Stand-in for Jetpack Compose's MutableState (minified name).
package K;

public interface b0_2 extends ObservableState {
}
