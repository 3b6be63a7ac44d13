// Stand-in for the ByteDance downloader's DownloadInfo (com.ss.android.socialbase.downloader.h.b, the ad SDK's
// minified download engine; not served by Maven Central): one download's url, file, MIME type, byte counts and
// status, as the engine stand-in (downloader.h) fills them. Statuses: 1 waiting, 4 running, -3 done, -1 failed.
package com.ss.android.socialbase.downloader.h;

import java.io.File;

import org.json.JSONObject;

import com.ss.android.socialbase.downloader.u.d;

public class b {
    public static final int WAITING = 1;
    public static final int RUNNING = 4;
    public static final int SUCCEEDED = -3;
    public static final int FAILED = -1;

    public final int id;
    public final String url;
    public final String savePath;
    public final String name;
    public volatile int status = WAITING;
    public volatile long curBytes;
    public volatile long totalBytes;
    public String mimeType;
    public String packageName;
    public String extra;
    /** The download's own switches (read by uo.d.d(id)); null: the global ones. */
    public JSONObject settings;
    public Integer versionCode;

    public b(String url, String savePath, String name) {
        this.id = (url + File.separator + savePath + File.separator + name).hashCode();
        this.url = url;
        this.savePath = savePath;
        this.name = name;
    }

    public int h() {
        return id;
    }

    public int w() {
        return status;
    }

    public long js() {
        return curBytes;
    }

    public long mb() {
        return totalBytes;
    }

    public String k() {
        return new File(savePath, name).getPath();
    }

    /** The retry schedule: none here. */
    public d lt() {
        return null;
    }

    /** Whether the download can resume: not here, each start loads the whole file. */
    public boolean np() {
        return false;
    }

    public String s() {
        return extra;
    }

    public String tc() {
        return packageName;
    }

    public String hg() {
        return mimeType;
    }

    public String mk() {
        return savePath;
    }

    public String gb() {
        return name;
    }

    public void gb(int versionCode) {
        this.versionCode = versionCode;
    }

    public Integer ji() {
        return versionCode;
    }
}
