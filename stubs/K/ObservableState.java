// Stand-in for Jetpack Compose's State that the app also writes (readable name in package K).
package K;

public interface ObservableState extends runtime.ReadableState {
    void setValue(Object value);
}
