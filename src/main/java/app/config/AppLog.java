/*
 * Static entry point that forwards every call to one AppService created when the class loads. init
 * takes a class-level lock, checks and sets the sInitialized flag, and fills in a default custom
 * URL before passing the context, config and activity to the service. The other methods only
 * delegate.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.IDataObserver;
import com.bytedance.bdtracker.d;
import com.bytedance.bdtracker.r;

import applog.listener.ReportCallback;

public abstract class AppLog {
    /**
     * Written only inside the locked block in init. It is volatile so that reads outside the lock
     * see the latest value.
     */
    public static volatile boolean sInitialized = false;

    /**
     * Built once during class initialization by createService, so every static method below shares
     * this one instance.
     */
    public static final AppService service = createService();

    public static AppService createService() {
        return new d();
    }

    public static void setAlinkListener(ReportCallback callback) {
        service.setALinkListener(callback);
    }

    public static void setEncryptAndCompress(boolean encryptAndCompress) {
        service.setEncryptAndCompress(encryptAndCompress);
    }

    public static void setHeaderInfo(String key, Object value) {
        service.setHeaderInfo(key, value);
    }

    public static Context getContext() {
        return service.getContext();
    }

    public static void init(Context context, AppConfig appConfig, final Activity activity) {
        synchronized(AppLog.class) {
            // The body runs only when r.a returns false for the current flag. The flag is set
            // before service.init, so a later caller holding the lock already sees it as true.
            if (!r.a(sInitialized, "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                sInitialized = true;

                // A null or empty custom URL is replaced with applog_stats, so the service never
                // receives an empty one. appConfig itself must be non-null.
                if(TextUtils.isEmpty(appConfig.getCustomUrl())){
                    appConfig.withCustomUrl("applog_stats");
                }
                service.init(context, appConfig, activity);
            }
        }
    }

    public static AppService getService() {
        return service;
    }
    public static void addDataObserver(IDataObserver dataObserver) {
        service.addDataObserver(dataObserver);
    }
    public static String getDid() {
        return service.getDid();
    }

    // AdSparkManager calls these by obfuscated names; each is the method above of the same argument
    // shape.
    public static void O0O0oŦO0O0oࢼŦ(boolean encryptAndCompress) {
        setEncryptAndCompress(encryptAndCompress);
    }

    public static void O00ooťO00ooӂť(ReportCallback callback) {
        setAlinkListener(callback);
    }

    public static void oOooOęoOooOၑę(IDataObserver dataObserver) {
        addDataObserver(dataObserver);
    }

    public static void O0OOoŨO0OOoચŨ(String key, Object value) {
        setHeaderInfo(key, value);
    }
}
