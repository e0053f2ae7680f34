// Stand-in for Jetpack Compose's ComposableLambdaImpl (minified name).
package S;

public class a_2 extends lambdas.ComposableFunction {
    public a_2(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }
}
