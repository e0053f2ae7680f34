// Stand-in for Jetpack Compose's CompositionLocal (readable name).
package runtime;

/**
 * The default is a value, not Compose's factory.
 */
public final class LocalKey {
    public final String name;
    public final Object defaultValue;

    public LocalKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return "Local(" + name + ")";
    }
}
