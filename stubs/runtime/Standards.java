// Stand-in for Jetpack Compose runtime statics: mutableStateOf, mutableIntStateOf, Updater.set.
package runtime;

public final class Standards {
    private Standards() {
    }

    public static StateCell mutableState(Object value, DefaultPolicies policy) {
        return new StateCell(value, policy);
    }

    public static IntStateCell mutableIntState(int value) {
        return new IntStateCell(value);
    }

    public static void setNodeValue(UiComposer composer, Object value, node.NodeSetter setter) {
        node.ContainerNode current = composer.currentNode();
        // Updater.set skips unchanged values; this calls the setter every time.
        if (current != null && setter != null) {
            setter.set(current, value);
        }
    }
}
