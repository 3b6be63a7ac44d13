package app.download.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;

/**
 * Shared through the single instance returned by getInstance.
 */
public class DownloaderLogger {
    // Builds the tag but does not use it.
    public void formatTag(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        String.format("sdk:%s.%s:", str, str2);
    }

    public DownloaderLogger() {
    }

    public void log(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        // The prefix is added only when both parts are non-empty. For example, ("x", "y", "msg")
        // logs "sdk:x.y:msg".
        sb.append((TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) ? "" : String.format("sdk:%s.%s:", str, str2));
        sb.append(str3);
        mq.c("[TTDownloaderLogger]", sb.toString());
    }

    /**
     * The holder class defers creating the logger until its first use.
     */
    public static abstract class LoggerHolder {
        public static DownloaderLogger logger = new DownloaderLogger();

        public static DownloaderLogger getLogger() {
            return logger;
        }
    }

    public static DownloaderLogger getInstance() {
        return LoggerHolder.getLogger();
    }
}
