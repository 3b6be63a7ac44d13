package download.callback;

import com.ss.android.socialbase.downloader.h.b;

/**
 * Hears the events of downloads (TaskCacheManager.notifyEvent).
 */
public interface DownloadListener {
    void onDownloadEvent(b downloadInfo, String message);
}
