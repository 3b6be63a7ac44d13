package network;

/**
 * The answer to a request of the hub's session tracker.
 */
public interface RequestCallback {
    void onSuccess(String body);

    void onFailure(Throwable throwable);
}
