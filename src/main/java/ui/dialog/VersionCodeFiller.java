/*
 * Fills a download's version code from package info. hc decides whether to act, and d looks up the
 * package info and writes its versionCode back through gb(int).
 */
package ui.dialog;

import app.download.DownloadHub;

import android.content.pm.PackageInfo;

import com.ss.android.socialbase.downloader.c.k;
import com.ss.android.socialbase.downloader.h.b;

import settings.DefaultSettings;
import apk.ApkUtils;

/**
 * 补充versionCode
 */
public class VersionCodeFiller implements k{
    @Override
    public void d(b downloadInfo) {
        // The lookup uses the DownloadHub context and the download's mk() and gb() values. When no
        // package info is found, the download is left unchanged.
        PackageInfo packageInfo = ApkUtils.getPackageInfo(DownloadHub.getContext(), downloadInfo, downloadInfo.mk(), downloadInfo.gb());
        if (packageInfo != null) {
            downloadInfo.gb(packageInfo.versionCode);
        }
    }

    @Override
    public boolean hc(b downloadInfo) {
        // True only for a non-null download, with the setting enabled and ji() null. d
        // dereferences downloadInfo itself without checking for null.
        return downloadInfo != null && DefaultSettings.isFillVersionCodeEnabled() && downloadInfo.ji() == null;
    }
}
