/*
 * Does the same url-or-key record lookup as ApkExistenceInterceptor, but through a DownloadManager
 * obtained with DownloadHub's context. It forwards the record, the callback and the chain extras
 * to DownloadLauncher.tryIntercept.
 */
package download.interceptor;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.h.b;

import chain.ChainExtras;
import app.download.DownloadHub;
import app.download.core.DownloadManager;
import model.DownloadTask;

public class ExtendedApkInterceptor implements ExtendedInterceptor {
    @Override
    public boolean handle(DownloadTask task, int pauseReserveOnQueueInAllDownloads, DownloadCallback downloadCallback, ChainExtras chainExtras) {
        // A null task is never intercepted, so the caller carries on.
        if (task == null) {
            return false;
        }

        b apkInfo = null;
        if (!TextUtils.isEmpty(task.getUrl())) {
            apkInfo = DownloadManager
                    .getInstance(DownloadHub.getContext())
                    .getDownloadInfo(task.getUrl(), null, true);
        } else {
            apkInfo = DownloadManager
                    .getInstance(DownloadHub.getContext())
                    .resolveDownloadInfo(task.getDownloadKey());
        }
        // Passes true where the plain interceptor passes false, plus the extras it received.
        return DownloadLauncher.tryIntercept(task, apkInfo, pauseReserveOnQueueInAllDownloads, downloadCallback, true, chainExtras);

    }
}
