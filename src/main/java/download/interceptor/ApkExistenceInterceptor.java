/*
 * Looks up a task's stored download record, by url when one is set and by download key otherwise.
 * It then hands the record to DownloadLauncher.tryIntercept, whose boolean result tells the chain
 * whether to stop.
 */
package download.interceptor;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.h.b;

import app.download.core.DownloadManager;
import model.DownloadTask;

public class ApkExistenceInterceptor implements Interceptor {
    @Override
    public boolean intercept(DownloadTask task, int pauseReserveOnQueueInAllDownloads, DownloadCallback callback) {
        if (task == null) {
            return false;
        }

        b downloadInfo = null;
        if (!TextUtils.isEmpty(task.getUrl())) {
            downloadInfo = DownloadManager
                    .getInstance(null)
                    .getDownloadInfo(task.getUrl(), null, true);
        } else {
            downloadInfo = DownloadManager
                    .getInstance(null)
                    .resolveDownloadInfo(task.getDownloadKey());
        }
        // Passes false and no extras, where the extended variant passes true and its chain extras.
        return DownloadLauncher.tryIntercept(task, downloadInfo, pauseReserveOnQueueInAllDownloads, callback, false, null);
    }
}
