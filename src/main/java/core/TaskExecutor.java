package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The downloader's background threads.
 */
public class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();
    public final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "downloader");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable runnable) {
        INSTANCE.execute(runnable, true);
    }

    /** On a background thread, or at once on the caller's when async is false. */
    public void execute(Runnable runnable, boolean async) {
        if (async) {
            pool.execute(runnable);
        } else {
            runnable.run();
        }
    }
}
