// Stand-in for Jetpack Compose's composableLambda (readable name).
package lambdas;

public final class Lambdas {
    private Lambdas() {
    }

    public static ComposableFunction composable(int key, Object lambda, runtime.UiComposer composer) {
        return new S.a_2(key, lambda, true);
    }
}
