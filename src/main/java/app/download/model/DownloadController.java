package app.download.model;

/**
 * The options a download is set up with; only named as a type here.
 */
public interface DownloadController {
}
