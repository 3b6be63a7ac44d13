// Stand-in for the ByteDance downloader's reserve-wifi pause listener (com.ss.android.socialbase.downloader.
// downloader.rf, the ad SDK's minified download engine; not served by Maven Central).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.h.b;

public interface rf {
    void d(b downloadInfo, int status, int source);
}
