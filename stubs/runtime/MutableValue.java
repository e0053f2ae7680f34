// Stand-in for Jetpack Compose's MutableState (second readable name).
package runtime;

public interface MutableValue extends SnapshotValue {
}
