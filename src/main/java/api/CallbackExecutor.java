package api;

import java.util.concurrent.Executor;

/**
 * Runs Health Connect's callbacks on the thread that delivers them.
 */
public final class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
