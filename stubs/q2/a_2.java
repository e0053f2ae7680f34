// Stand-in for Kotlin's thread { } (minified name); a threads.WorkerThread.
package q2;

public final class a_2 extends threads.WorkerThread {
    public a_2(z2.a_2 task) {
        super(task);
    }
}
