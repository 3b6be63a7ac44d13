package app.download;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

import java.util.Arrays;

/**
 * Snapshot of the state of a download task.
 */
public class TaskSnapshot {

    /** The file's path of the target file.*/
    public String filePath;
    /** Whether the task supports resuming. */
    public boolean resumable;
    /** The task id. */
    public long   taskId          = -1;
    /** The task status. */
    public int    status          = -1;
    /** The total length of the download.*/
    public long   totalBytes      = -1;
    /** The downloaded length.*/
    public long   downloadedBytes = -1;
    /** The retry count of the task.*/
    public int    retryCount      = 0;

    /**
     * Only id, status, total length and path count; downloaded bytes, retry count and resumability
     * are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TaskSnapshot && obj != null) {
            TaskSnapshot snapshot = (TaskSnapshot) obj;
            boolean equalsId = taskId == snapshot.taskId;
            boolean equalsStatus = status == snapshot.status;
            boolean equalsTotalBytes = totalBytes == snapshot.totalBytes;
            // Two empty paths count as equal
            boolean equalsPath =
                    (TextUtils.isEmpty(filePath) && TextUtils.isEmpty(snapshot.filePath)) ||
                            (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(snapshot
                                    .filePath) && filePath
                                    .equals(snapshot.filePath));

            return equalsId && equalsStatus && equalsTotalBytes && equalsPath;
        }
        // Any other type, or null, falls back to identity comparison and so is unequal.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // A null path and an empty path both hash to 0, which keeps this in line with equals
        // treating them as equal.
        return Arrays.hashCode(new Object[]{
                taskId, status, totalBytes, filePath
        });
    }

    /**
     * Copies the info from the given task; does nothing for null.
     *
     * @param task The download task.
     */
    public void copyFrom(b task) {
        if (task == null) {
            return;
        }

        taskId = task.h();
        status = task.w();

        downloadedBytes = task.js();
        totalBytes = task.mb();
        filePath = task.k();
        d retryScheduleConfig = task.lt();
        // Reset to 0 when there is no config, so a reused snapshot never keeps an earlier task's
        // retry count.
        if (retryScheduleConfig != null) {
            retryCount = retryScheduleConfig.d();
        } else {
            retryCount = 0;
        }
        resumable = task.np();
    }
}
