/*
 * Declares the client operations other code calls: init with a context, an AppConfig and an
 * activity, plus device id, deep link, header, observer and encrypt-and-compress access.
 */
package app.config;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.IDataObserver;

import applog.listener.ReportCallback;

public interface AppService {
    Context getContext();

    String getAppId();

    String getDid();

    boolean hasStarted();

    boolean getEncryptAndCompress();

    void setEncryptAndCompress(boolean encryptAndCompress);

    String getDeepLinkUrl();

    void setHeaderInfo(String key, Object value);

    void setALinkListener(ReportCallback deepLinkCallback);

    void init(Context context, AppConfig appConfig, Activity activity);

    void addDataObserver(IDataObserver observer);
}
