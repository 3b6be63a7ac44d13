package app.download.callback;

/**
 * Set on a download task for its notification; only named as a type here.
 */
public interface NotificationConfig {
}
