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

    /**
     * One flag covers both encryption and compression, so they are read and set together.
     */
    boolean getEncryptAndCompress();

    void setEncryptAndCompress(boolean z);

    String getDeepLinkUrl();

    void setHeaderInfo(String str, Object obj);

    void setALinkListener(ReportCallback deepLinkCallback);

    void init(Context context, AppConfig appConfig, Activity activity);

    void addDataObserver(IDataObserver iDataObserver);
}
