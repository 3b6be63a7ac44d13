package config;

import app.download.DownloadHub;
import app.download.core.TaskCacheManager;

import com.ss.android.socialbase.downloader.downloader.b;
import com.ss.android.socialbase.downloader.u.d;

/**
 * Hands each status change of the engine's downloads to the hub's progress listener and to the
 * listeners added with DownloadManager.addRequest.
 */
public class DownloadEventAdapter implements b.Listener {
    @Override
    public void onEvent(com.ss.android.socialbase.downloader.h.b info, d error, int status) {
        DownloadHub.getProgressListener().onEvent(info, error, status);
        TaskCacheManager.getInstance().notifyEvent(info, String.valueOf(status));
    }
}
