package app.download.callback;

/**
 * Set on a download task to hear its errors; only named as a type here.
 */
public interface ErrorCallback {
}
