// Stand-in for Jetpack Compose's MutableIntState implementation.
package runtime;

/**
 * Keeps the int boxed, unlike Compose's unboxed int state.
 */
public final class IntStateCell extends StateCell implements IntValue {
    public IntStateCell(int value) {
        super(value, DefaultPolicies.structural);
    }

    @Override
    public int intValue() {
        return ((Number) getValue()).intValue();
    }

    @Override
    public int h() {
        return intValue();
    }

    @Override
    public void i(int newValue) {
        setValue(newValue);
    }

    public void setIntValue(int newValue) {
        setValue(newValue);
    }
}
