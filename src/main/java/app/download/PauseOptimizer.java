/*
 * Raises the progress reported for a download when two per-download switches are both on. A
 * square-root curve lifts low percentages the most. Byte counts are converted to a whole
 * percentage, mapped, and then scaled back by the total.
 */
package app.download;

import com.ss.android.socialbase.downloader.uo.d;

public abstract class PauseOptimizer {

    public static boolean isPauseOptimiseEnabled(int downloadId) {
        return d.d(downloadId).d("pause_optimise_pretend_download_percent_switch", 0) == 1
                && d.d(downloadId).d("pause_optimise_switch", 0) == 1;
    }



    /**
     * 对 TaskSnapshot 的下载字节数做伪造平滑优化（拉升低进度），原地修改并返回。
     */
    public static TaskSnapshot applyPauseOptimise(TaskSnapshot snapshot) {
        if (snapshot == null) {
            return null;
        }
        if (!isPauseOptimiseEnabled((int) snapshot.taskId)) {
            return snapshot;
        }
        snapshot.downloadedBytes = optimiseBytes((int) snapshot.taskId, snapshot.downloadedBytes, snapshot.totalBytes);
        return snapshot;
    }

    // 将 (0,100) 内的真实进度映射为 sqrt(p)*10，拉升低进度
    public static int optimisePercent(int downloadId, int realPercent) {
        if (realPercent <= 0 || realPercent >= 100 || !isPauseOptimiseEnabled(downloadId)) {
            return realPercent;
        }
        return (int) (Math.sqrt(realPercent) * 10);
    }

    public static long optimiseBytes(int downloadId, long realDownloaded, long totalBytes) {
        if (!isPauseOptimiseEnabled(downloadId)) {
            return realDownloaded;
        }
        if (realDownloaded <= 0) {
            return 0;
        }
        if (totalBytes <= 0) {
            return realDownloaded;
        }
        // Example: 250 of 1000 bytes is 25 percent. The mapping turns it into 50, so 500 bytes are
        // returned. The percentage is truncated to a whole number before scaling.
        int realPercent = (int) (realDownloaded * 100L / totalBytes);
        int optimisedPercent = optimisePercent(downloadId, realPercent);
        return totalBytes * optimisedPercent / 100L;
    }
}
