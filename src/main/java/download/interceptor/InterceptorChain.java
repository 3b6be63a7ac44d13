/*
 * Decides whether a task's download can go ahead. It fetches the task's stored download record
 * and, only for APK records, tries an ordered list of interceptors until one returns true. Every
 * path that no interceptor stops ends with onComplete on the callback. One lazily created shared
 * instance holds the list.
 */
package download.interceptor;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import java.util.ArrayList;
import java.util.List;

import app.download.core.DownloadManager;
import model.DownloadTask;

public class InterceptorChain {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built chain.
     */
    public static volatile InterceptorChain instance;
    public List interceptors;

    /**
     * Order matters: dispatch tries the interceptors in this list order, and the first true result
     * wins.
     */
    public InterceptorChain() {
        this.interceptors = new ArrayList();
        this.interceptors.add(new LeadingInterceptor());
        this.interceptors.add(new ApkExistenceInterceptor());
        this.interceptors.add(new SpaceCheckInterceptor());
        this.interceptors.add(new TrailingInterceptor());
    }

    public static InterceptorChain getInstance() {
        if (instance == null) {
            synchronized (InterceptorChain.class) {
                if (instance == null) {
                    instance = new InterceptorChain();
                }
            }
        }
        return instance;
    }

    public void dispatch(DownloadTask task, int pauseReserveOnQueueInAllDownloads, DownloadCallback callback) {
        // Empty chain or null task: the callback runs at once, and a null task is passed through
        // as null.
        if (this.interceptors == null || this.interceptors.size() == 0 || task == null) {
            callback.onComplete(task);
            return;
        }

        b downloadInfo = null;

        // A non-empty url selects the lookup by url; otherwise the download key is used.
        if (!TextUtils.isEmpty(task.getUrl())) {
            downloadInfo = DownloadManager
                    .getInstance(null)
                    .getDownloadInfo(task.getUrl(), null, true);
        } else {
            downloadInfo = DownloadManager
                    .getInstance(null)
                    .resolveDownloadInfo(task.getDownloadKey());
        }
        // A missing record or a non-APK MIME type skips every interceptor.
        if (downloadInfo == null || !"application/vnd.android.package-archive".equals(downloadInfo.hg())) {
            callback.onComplete(task);
            return;
        }

        // The switch counts as on only when it equals 1; the default 0 means off.
        boolean optimizationEnabled =
                d.d(task.getSettingsKey())
                        .d("pause_optimise_switch", 0) == 1;

        // With pause optimisation off, only the APK existence check is consulted.
        for (Interceptor interceptor : (List<Interceptor>) this.interceptors) {
            if (optimizationEnabled || interceptor instanceof ApkExistenceInterceptor) {
                if (interceptor.intercept(task, pauseReserveOnQueueInAllDownloads, callback)) {
                    return;
                }
            }
        }
        // Reached only when no consulted interceptor returned true.
        callback.onComplete(task);
    }
}
