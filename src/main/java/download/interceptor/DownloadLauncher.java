package download.interceptor;

import app.download.util.DownloaderLogger;
import chain.ChainExtras;
import model.DownloadTask;

import com.ss.android.socialbase.downloader.h.b;

import java.io.File;

public abstract class DownloadLauncher {
    /**
     * Takes the task when its APK is already whole on disk, so it needs no download; the callback is not
     * called then. A null or unfinished download is left to the rest of the chain.
     */
    public static boolean tryIntercept(DownloadTask task, b downloadInfo, int pauseReserveOnQueueInAllDownloads,
            DownloadCallback callback, boolean extended, ChainExtras extras) {
        if (downloadInfo == null || downloadInfo.mb() <= 0 || new File(downloadInfo.k()).length() != downloadInfo.mb()) {
            return false;
        }
        DownloaderLogger.getInstance().log("DownloadLauncher", "apkExists", downloadInfo.k());
        return true;
    }
}
