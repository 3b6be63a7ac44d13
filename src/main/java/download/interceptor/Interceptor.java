/*
 * One step of the chain: returning true stops dispatch before any later step runs.
 */
package download.interceptor;

import model.DownloadTask;

public interface Interceptor {
    boolean intercept(DownloadTask task, int pauseReserveOnQueueInAllDownloads, DownloadCallback callback);
}
