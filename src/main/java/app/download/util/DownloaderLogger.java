/*
 * Writes log lines under a fixed tag. Each message is prefixed with the class and method names
 * when both are given, and one shared instance is handed out through a holder class.
 */
package app.download.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;

public class DownloaderLogger {
    // Builds the tag but does not use it.
    public void formatTag(String className, String methodName, String message) {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return;
        }
        String.format("sdk:%s.%s:", className, methodName);
    }

    public DownloaderLogger() {
    }

    public void log(String className, String methodName, String message) {
        StringBuilder sb = new StringBuilder();
        // Example: log("A", "run", "x") writes "sdk:A.run:x". If either name is empty, only "x" is
        // written.
        sb.append((TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) ? "" : String.format("sdk:%s.%s:", className, methodName));
        sb.append(message);
        mq.c("[TTDownloaderLogger]", sb.toString());
    }

    public static abstract class LoggerHolder {
        /**
         * Created when LoggerHolder is first loaded. The field is public and not final, so it can
         * be replaced.
         */
        public static DownloaderLogger logger = new DownloaderLogger();

        public static DownloaderLogger getLogger() {
            return logger;
        }
    }

    public static DownloaderLogger getInstance() {
        return LoggerHolder.getLogger();
    }
}
