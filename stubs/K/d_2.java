// Stand-in for Jetpack Compose runtime statics (minified name): L = Updater.set, O = updateChangedFlags.
package K;

public final class d_2 {
    private d_2() {
    }

    public static void L(p_2 composer, Object value, node.NodeSetter setter) {
        runtime.Standards.setNodeValue(composer, value, setter);
    }

    public static int O(int flags) {
        return flags;
    }
}
