// Stand-in for the ByteDance downloader's event hub (com.ss.android.socialbase.downloader.downloader.b, the ad
// SDK's minified download engine; not served by Maven Central): the listeners that hear each status change of
// every download (d(listener) adds one), with the error when it failed.
package com.ss.android.socialbase.downloader.downloader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ss.android.socialbase.downloader.u.d;

public class b {
    public interface Listener {
        void onEvent(com.ss.android.socialbase.downloader.h.b info, d error, int status);
    }

    static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void d(Listener listener) {
        listeners.add(listener);
    }

    static void dispatch(com.ss.android.socialbase.downloader.h.b info, d error) {
        for (Listener listener : listeners) {
            listener.onEvent(info, error, info.status);
        }
    }
}
