package download.interceptor;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.h.b;

import java.io.File;

import app.download.core.DownloadManager;
import app.download.util.DownloaderLogger;
import model.DownloadTask;

/**
 * Takes the task when the bytes its download still needs don't fit in the free space of its folder; the
 * callback is not called then.
 */
public class SpaceCheckInterceptor implements Interceptor {
    @Override
    public boolean intercept(DownloadTask task, int pauseReserveOnQueueInAllDownloads, DownloadCallback callback) {
        if (task == null) {
            return false;
        }
        b downloadInfo;
        if (!TextUtils.isEmpty(task.getUrl())) {
            downloadInfo = DownloadManager.getInstance(null).getDownloadInfo(task.getUrl(), null, true);
        } else {
            downloadInfo = DownloadManager.getInstance(null).resolveDownloadInfo(task.getDownloadKey());
        }
        if (downloadInfo == null || downloadInfo.mb() - downloadInfo.js() <= new File(downloadInfo.mk()).getUsableSpace()) {
            return false;
        }
        DownloaderLogger.getInstance().log("SpaceCheckInterceptor", "noSpace", downloadInfo.mk());
        return true;
    }
}
