package launch;

import ElsaVan.DownloadTask;

/**
 * Hears the outcome of opening a deep link.
 */
public interface ResultCallback {
    void onResult(DownloadTask result);
}
