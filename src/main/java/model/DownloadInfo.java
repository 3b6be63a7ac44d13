package model;

/**
 * A download as the task cache keys it: by its url.
 */
public interface DownloadInfo {
    String getUrl();
}
