package ui.dialog;

import com.ss.android.socialbase.downloader.c.k;
import com.ss.android.socialbase.downloader.h.b;

/**
 * The handler the engine runs on each finished download (DownloadManager.initDownloader gives it to the
 * engine and to the registry): the finished APK's versionCode is filled in.
 */
public class ConfigHolder implements k {
    public final k versionCodeFiller = new VersionCodeFiller();

    @Override
    public void d(b downloadInfo) {
        versionCodeFiller.d(downloadInfo);
    }

    @Override
    public boolean hc(b downloadInfo) {
        return versionCodeFiller.hc(downloadInfo);
    }
}
