package tasks;

import de.nortaza.sleeptracker.AlarmService;
import de.nortaza.sleeptracker.MainActivity;

/**
 * Delayed work by kind: 14 ends an alarm that rang too long, any other refreshes the home screen
 * after tracking was stopped, once the night is finished.
 */
public final class AlarmTimeoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public AlarmTimeoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 14) {
            AlarmService service = (AlarmService) target;
            V1.AppHelper.stopAlarm(service);
            service.stopSelf();
        } else {
            ((MainActivity) target).refresh();
        }
    }
}
