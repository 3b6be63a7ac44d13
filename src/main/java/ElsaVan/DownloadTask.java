package ElsaVan;

/**
 * The outcome of opening an app, a deep link or a market page (MarketLauncher): whether an activity took it,
 * and what was opened.
 */
public class DownloadTask {
    public final boolean opened;
    public final String target;

    public DownloadTask(boolean opened, String target) {
        this.opened = opened;
        this.target = target;
    }
}
