package app.download.util;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.uo.d;

public abstract class TaskUtils {
    /**
     * A task can resume a partial file only when it knows its host, and while its settings leave
     * "resume_download" on (the default).
     */
    public static boolean canResume(d settings, String host) {
        return !TextUtils.isEmpty(host) && settings.d("resume_download", 1) == 1;
    }
}
