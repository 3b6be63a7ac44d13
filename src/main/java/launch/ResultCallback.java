package launch;

/**
 * Hears the outcome of opening a deep link.
 */
public interface ResultCallback {
    void onResult(OpenResult result);
}
