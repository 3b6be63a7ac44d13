// Stand-in for the ByteDance downloader's connection type (com.ss.android.socialbase.downloader.c.sy, the ad
// SDK's minified download engine; not served by Maven Central): only named as a type here.
package com.ss.android.socialbase.downloader.c;

public interface sy {
}
