/*
 * Forwards a render call unchanged to the given ServiceContext.
 */
package app.auth.logging;

import state.ServiceContext;

public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static void render(ServiceContext content, Object composer, int changed) {
        content.render(composer, changed);
    }
}
