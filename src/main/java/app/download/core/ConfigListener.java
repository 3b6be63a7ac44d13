package app.download.core;

/**
 * Registered with the provider beside the dialog factory (DownloadManager.initDownloader); it asks nothing
 * of the config here.
 */
public class ConfigListener {
}
