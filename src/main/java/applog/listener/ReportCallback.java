/*
 * Callback contract with one failure method and two methods that each take a map and an exception.
 */
package applog.listener;

import java.util.Map;

public interface ReportCallback {
    void onFailure(Exception error);

    void onSuccess(Map data, Exception error);

    void onSent(Map data, Exception error);
}
