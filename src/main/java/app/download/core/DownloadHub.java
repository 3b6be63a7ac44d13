/*
 * Keeps a lazily created hub in a public static field that getInstance fills on demand.
 */
package app.download.core;

import download.callback.DownloadListener;

public class DownloadHub {
    public static volatile DownloadHub instance;

    public DownloadListener getListener() {
        return null;
    }

    public static DownloadHub getInstance() {
        // Double-checked locking on a volatile field avoids taking the lock once the hub exists.
        if (instance == null) {
            synchronized (DownloadHub.class) {
                if (instance == null) {
                    instance = new DownloadHub();
                }
            }
        }
        return instance;
    }
}
