// Stand-in for the ByteDance download engine (com.ss.android.socialbase.downloader.downloader.h, the ad SDK's
// minified downloader; not served by Maven Central). d(url, dir, name) loads the url into dir/name over
// HttpURLConnection on a thread of its own (a known url is not loaded again unless it failed); every status
// change goes to downloader.b's listeners, and a finished file to the completion handler that d(k) set.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ss.android.socialbase.downloader.c.k;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

public class h {
    static volatile h instance;
    static final List<b> infos = new CopyOnWriteArrayList<>();

    public final Context context;
    public volatile k completeHandler;

    h(Context context) {
        this.context = context;
    }

    public static synchronized h hc(Context context) {
        if (instance == null) {
            instance = new h(context.getApplicationContext());
        }
        return instance;
    }

    public static b byId(int id) {
        for (b info : infos) {
            if (info.id == id) {
                return info;
            }
        }
        return null;
    }

    /** The download of url (into a file of that name, when name isn't null), or null. */
    public b hc(String url, String name) {
        for (b info : infos) {
            if (info.url.equals(url) && (name == null || name.equals(info.name))) {
                return info;
            }
        }
        return null;
    }

    public void d(k handler) {
        completeHandler = handler;
    }

    public b d(String url, String savePath, String name) {
        if (name == null) {
            name = Uri.parse(url).getLastPathSegment();
        }
        b info = hc(url, name);
        if (info == null || info.status == b.FAILED) {
            infos.remove(info);
            info = new b(url, savePath, name);
            infos.add(info);
            final b download = info;
            Thread thread = new Thread(() -> run(download), "standin-download");
            thread.setDaemon(true);
            thread.start();
        }
        return info;
    }

    void run(b info) {
        try {
            info.status = b.RUNNING;
            com.ss.android.socialbase.downloader.downloader.b.dispatch(info, null);
            HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
            try {
                info.totalBytes = connection.getContentLengthLong();
                if (info.mimeType == null) {
                    info.mimeType = connection.getContentType();
                }
                new File(info.savePath).mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(info.k())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        info.curBytes += n;
                    }
                }
            } finally {
                connection.disconnect();
            }
            info.status = b.SUCCEEDED;
            k handler = completeHandler;
            if (handler != null && handler.hc(info)) {
                handler.d(info);
            }
            com.ss.android.socialbase.downloader.downloader.b.dispatch(info, null);
        } catch (IOException | RuntimeException e) {
            info.status = b.FAILED;
            com.ss.android.socialbase.downloader.downloader.b.dispatch(info, new d(-1, e));
        }
    }
}
