// Stand-in for AppAuth's Logger.debug under the app's readable name; logs through app.auth.logging.AuthLogger.
package util;

import app.auth.logging.AuthLogger;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        AuthLogger.debug(message);
    }
}
