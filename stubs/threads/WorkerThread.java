// Stand-in for Kotlin's thread { } (readable name): start() runs the task on a new thread.
package threads;

public class WorkerThread extends Thread {
    private final Object task;

    // task is a Function0 (z2.a_2 / kotlin.jvm.functions.Function0) or a Runnable.
    public WorkerThread(Object task) {
        if (!(task instanceof kotlin.jvm.functions.Function0) && !(task instanceof Runnable)) {
            throw new IllegalArgumentException("Not a Function0 or Runnable: " + task);
        }
        this.task = task;
    }

    @Override
    public void run() {
        if (task instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0) task).invoke();
        } else {
            ((Runnable) task).run();
        }
    }
}
