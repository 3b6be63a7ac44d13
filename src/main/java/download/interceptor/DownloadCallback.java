/*
 * Called with the task when dispatch ends without any interceptor claiming it.
 */
package download.interceptor;

import model.DownloadTask;

public interface DownloadCallback {
    void onComplete(DownloadTask task);
}
