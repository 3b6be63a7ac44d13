package listener;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

/**
 * Hears each status change of a download, with its error when it failed (DownloadHub.getProgressListener).
 */
public interface ProgressListener {
    void onEvent(b downloadInfo, d listener, int eventType);
}
