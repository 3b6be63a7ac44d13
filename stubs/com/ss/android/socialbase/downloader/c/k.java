// Stand-in for the ByteDance downloader's completion handler (com.ss.android.socialbase.downloader.c.k, the ad
// SDK's minified download engine; not served by Maven Central): the engine asks hc(info) when a download is
// done, and runs d(info) if it answers true.
package com.ss.android.socialbase.downloader.c;

import com.ss.android.socialbase.downloader.h.b;

public interface k {
    void d(b downloadInfo);

    boolean hc(b downloadInfo);
}
