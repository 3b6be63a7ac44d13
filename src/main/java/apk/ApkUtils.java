package apk;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ss.android.socialbase.downloader.h.b;

import java.io.File;

public abstract class ApkUtils {
    /**
     * The package of the APK file name in savePath, or null when it is no APK.
     */
    public static PackageInfo getPackageInfo(Context context, b downloadInfo, String savePath, String name) {
        return context.getPackageManager().getPackageArchiveInfo(new File(savePath, name).getPath(), 0);
    }
}
