package model;

/**
 * What the interceptors look up a download by: its url, or the key the provider resolves, and the
 * id of its settings.
 */
public class DownloadTask {
    public String url;
    public String downloadKey;
    public int settingsKey;

    public String getUrl() {
        return url;
    }

    public String getDownloadKey() {
        return downloadKey;
    }

    public int getSettingsKey() {
        return settingsKey;
    }

    public static class Builder {
        public final DownloadTask task = new DownloadTask();

        public Builder url(String url) {
            task.url = url;
            return this;
        }

        public Builder downloadKey(String downloadKey) {
            task.downloadKey = downloadKey;
            return this;
        }

        public Builder settingsKey(int settingsKey) {
            task.settingsKey = settingsKey;
            return this;
        }

        public DownloadTask build() {
            return task;
        }
    }
}
