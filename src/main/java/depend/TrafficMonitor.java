package depend;

import app.download.DownloadHub;

/**
 * The downloader's traffic monitor: the one the host set in DownloadHub, else a default that keeps no counts,
 * so its flush has nothing to write.
 */
public class TrafficMonitor {
    public static final TrafficMonitor DEFAULT = new TrafficMonitor();

    public static TrafficMonitor getInstance() {
        TrafficMonitor monitor = DownloadHub.getTrafficMonitor();
        return monitor != null ? monitor : DEFAULT;
    }

    public void flush() {
    }
}
