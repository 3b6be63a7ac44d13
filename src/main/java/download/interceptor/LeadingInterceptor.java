package download.interceptor;

import model.DownloadTask;

/**
 * The head of the chain: it lets every task through.
 */
public class LeadingInterceptor implements Interceptor {
    @Override
    public boolean intercept(DownloadTask task, int pauseReserveOnQueueInAllDownloads, DownloadCallback callback) {
        return false;
    }
}
