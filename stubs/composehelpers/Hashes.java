// Stand-in for Compose's inlined "set compound key hash" step (readable name).
package composehelpers;

public final class Hashes {
    private Hashes() {
    }

    public static void applyHash(int hash, runtime.UiComposer composer, int value, node.HashSetter setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        runtime.Standards.setNodeValue(composer, Integer.valueOf(value), setter);
    }
}
