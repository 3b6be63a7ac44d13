package listener;

/**
 * An entry for the downloader's event log (DownloadHub.logEvent); its text is what is logged.
 */
public interface EventLog {
}
