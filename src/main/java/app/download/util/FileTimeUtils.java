/*
 * Finds the newest last-modified time among a file and everything under it, recursing through
 * directories.
 */
package app.download.util;

import java.io.File;

public abstract class FileTimeUtils {
    public static long getLatestModified(File file) {
        if (file == null || !file.exists()) {
            // A null or missing root yields 0.
            return 0L;
        }
        return findLatestModified(file, file.lastModified(), 0);
    }

    // Walks the tree at most 50 levels deep and returns the newest modification time found.
    public static long findLatestModified(File file, long latest, int depth) {
        if (file != null && file.exists()) {
            long max = Math.max(latest, file.lastModified());
            int level = depth + 1;
            // The root is called with depth 0. A file 49 levels below it gets depth 49, so level
            // reaches 50 and the call returns that file's own time without listing its children.
            if (level >= 50) {
                return max;
            }
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null for a directory it cannot read. That directory then
                // counts only its own time.
                if (listFiles != null) {
                    for (File child : listFiles) {
                        max = Math.max(max, findLatestModified(child, max, level));
                    }
                }
            }
            return max;
        }
        return latest;
    }
}
