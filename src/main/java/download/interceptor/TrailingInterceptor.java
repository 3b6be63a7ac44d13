package download.interceptor;

import model.DownloadTask;

/**
 * The tail of the chain: it lets every task through, so the chain then completes it.
 */
public class TrailingInterceptor implements Interceptor {
    @Override
    public boolean intercept(DownloadTask task, int pauseReserveOnQueueInAllDownloads, DownloadCallback callback) {
        return false;
    }
}
