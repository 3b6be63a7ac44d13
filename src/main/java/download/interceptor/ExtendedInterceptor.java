package download.interceptor;

import chain.ChainExtras;
import model.DownloadTask;

public interface ExtendedInterceptor {
    /**
     * Variant of Interceptor that also receives ChainExtras alongside the task.
     */
    boolean handle(DownloadTask task, int pauseReserveOnQueueInAllDownloads, DownloadCallback callback, ChainExtras extras);
}
