// Stand-in for the ByteDance downloader's error (com.ss.android.socialbase.downloader.u.d, the ad SDK's minified
// download engine; not served by Maven Central): an exception with an error code.
package com.ss.android.socialbase.downloader.u;

public class d extends Exception {
    public final int code;

    public d(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int d() {
        return code;
    }
}
