// Stand-in for Jetpack Compose's ComposableLambdaImpl (readable name).
package lambdas;

import kotlin.Function;

import runtime.UiComposer;

public class ComposableFunction implements Function, z2.e_2, z2.f_2 {
    public final int key;
    public final Object lambda;
    /**
     * Stored but never read here; Compose's ComposableLambdaImpl uses it to record a restart scope
     * so the lambda can recompose on its own, which never happens in this stub.
     */
    public final boolean tracked;

    public ComposableFunction(int key, Object lambda, boolean tracked) {
        this.key = key;
        this.lambda = lambda;
        this.tracked = tracked;
    }

    /** Calls the lambda with a scope (3 args) when it takes one, else as (composer, changed). */
    public Object render(Object scope, UiComposer composer, int changed) {
        composer.startReplaceGroup(key);
        try {
            if (lambda instanceof z2.f_2) {
                return ((z2.f_2) lambda).d(scope, composer, Integer.valueOf(changed));
            }
            return ((z2.e_2) lambda).f(composer, Integer.valueOf(changed));
        } finally {
            composer.end(false);
        }
    }

    @Override
    public Object d(Object scope, Object composer, Object changed) {
        return render(scope, (UiComposer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object f(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        int flags = ((Number) changed).intValue();
        if (lambda instanceof z2.e_2) {
            c.startReplaceGroup(key);
            try {
                return ((z2.e_2) lambda).f(c, Integer.valueOf(flags));
            } finally {
                c.end(false);
            }
        }
        return render(null, c, flags);
    }
}
