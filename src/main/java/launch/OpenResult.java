package launch;

/**
 * The outcome of opening an app, a deep link or a market page (MarketLauncher): whether an activity took it,
 * and what was opened.
 */
public class OpenResult {
    public final boolean opened;
    public final String target;

    public OpenResult(boolean opened, String target) {
        this.opened = opened;
        this.target = target;
    }
}
