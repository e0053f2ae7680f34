// Stand-in for AppAuth's Logger (minified name); one logger with app.auth.logging.AuthLogger, to which every call goes.
package V2;

import app.auth.logging.AuthLogger;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** The logger (Logger.getInstance()). */
    public static a_2 d() {
        return INSTANCE;
    }

    /** Logs at an android.util.Log level; a throwable's stack trace is appended. */
    public void e(int level, Throwable thrown, String message, Object... arguments) {
        AuthLogger logger = AuthLogger.getInstance();
        if (thrown == null || thrown instanceof Exception) {
            logger.log(level, (Exception) thrown, message, arguments);
        } else {
            logger.log(level, new Exception(thrown), message, arguments);
        }
    }

    /** Logger.debug. */
    public static void a(String message, Object... arguments) {
        AuthLogger.debug(message, arguments);
    }
}
