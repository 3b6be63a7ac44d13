// Stand-in for the ByteDance AppLog SDK (com.bytedance.bdtracker, its minified internals; not served by
// Maven Central): the AppLog instance that app.config.AppLog delegates to. The SDK registers the device with
// ByteDance's servers and reports events there; this host reaches none, so it keeps what the app
// hands it, and init succeeds at once, telling each observer the plain ids it stands for.
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.IDataObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.config.AppService;
import applog.listener.ReportCallback;

public class d implements AppService {
    public static final String DID = "0";

    public Context context;
    public AppConfig config;
    public boolean encryptAndCompress;
    public ReportCallback alinkListener;
    public final Map<String, Object> headers = new HashMap<>();
    public final List<IDataObserver> observers = new ArrayList<>();

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return config == null ? null : config.getAppId();
    }

    @Override
    public String getDid() {
        return hasStarted() ? DID : "";
    }

    @Override
    public boolean hasStarted() {
        return config != null;
    }

    @Override
    public boolean getEncryptAndCompress() {
        return encryptAndCompress;
    }

    @Override
    public void setEncryptAndCompress(boolean encryptAndCompress) {
        this.encryptAndCompress = encryptAndCompress;
    }

    @Override
    public String getDeepLinkUrl() {
        return null;
    }

    @Override
    public void setHeaderInfo(String key, Object value) {
        headers.put(key, value);
    }

    @Override
    public void setALinkListener(ReportCallback listener) {
        alinkListener = listener;
    }

    @Override
    public void init(Context context, AppConfig config, Activity activity) {
        this.context = context;
        this.config = config;
        for (IDataObserver observer : observers) {
            observer.onIdLoaded(DID, "", "");
            observer.onRemoteIdGet(true, "", DID, "", "", "", "");
        }
    }

    @Override
    public void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }
}
