package logging;

/**
 * The downloader's logger (DownloadHub.getLogger).
 */
public interface Logger {
    void d(Throwable throwable, String msg);
}
