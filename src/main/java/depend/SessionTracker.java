package depend;

import java.util.Map;

import network.RequestCallback;

/**
 * The host's HTTP client: answers reach the callback.
 */
public interface SessionTracker {
    void request(String method, String url, Map<String, Object> params, RequestCallback callback);

    void post(String url, byte[] body, String contentType, int flags, RequestCallback callback);
}
