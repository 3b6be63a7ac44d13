package monitor;

import app.download.util.DownloaderLogger;

/**
 * Reports a state the downloader did not expect, to the downloader's log.
 */
public class Reporter {
    public static final Reporter INSTANCE = new Reporter();

    public static Reporter getInstance() {
        return INSTANCE;
    }

    public void report(String message) {
        DownloaderLogger.getInstance().log("monitor", "report", message);
    }
}
