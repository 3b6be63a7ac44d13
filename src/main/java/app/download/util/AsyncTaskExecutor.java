/*
 * Runs AsyncTasks on the platform's shared thread pool through one static default executor. Any
 * Throwable thrown while starting a task is caught, so execute never throws.
 */
package app.download.util;

import android.os.AsyncTask;

public abstract class AsyncTaskExecutor {
    public static final TaskExecutor defaultExecutor = new ThreadPoolTaskExecutor();

    public static void execute(AsyncTask asyncTask, Object... params) {
        defaultExecutor.execute(asyncTask, params);
    }

    public static abstract class TaskExecutor {
        public abstract void execute(AsyncTask asyncTask, Object... params);
    }

    public static class ThreadPoolTaskExecutor extends TaskExecutor {
        public ThreadPoolTaskExecutor() {
        }

        @Override
        public void execute(AsyncTask asyncTask, Object... params) {
            try {
                // executeOnExecutor with the pool lets tasks run in parallel rather than one after
                // another.
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } catch (Throwable unused) {
            }
        }
    }
}
