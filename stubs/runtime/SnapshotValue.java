// Stand-in for Jetpack Compose's MutableState (readable name); one object serves every state name.
package runtime;

public interface SnapshotValue extends K.b0_2 {
}
