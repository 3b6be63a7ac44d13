/*
 * Holds two process-wide singletons. The registry drops url keys by host and sends events to
 * DownloaderLogger. The Provider keeps whatever register, setConfigHolder and setListener last
 * handed it in public fields, for any holder to read. setDefaultSettings stores nothing itself: it
 * passes the settings on in the same call.
 */
package registry;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.download.core.ConfigListener;
import app.download.util.DownloaderLogger;
import app.download.handler.UrlKeyHelper;
import listener.EventLog;
import settings.DefaultSettings;
import ui.DialogFactory;
import ui.dialog.ConfigHolder;
import ui.dialog.ContextConfigProvider;

import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.downloader.rf;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import java.util.Map;

/**
 * Where the downloader's parts are registered (DownloadManager.initDownloader), and its task tags and event log.
 */
public class ModuleRegistry {
    public static final ModuleRegistry INSTANCE = new ModuleRegistry();
    public static final Provider PROVIDER = new Provider();

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    public static Provider getProvider() {
        return PROVIDER;
    }

    /** Forgets the url keys of the tasks filed for urls of this host. */
    public void clearTaskTag(String host) {
        // The map's keys are what removeKey takes, and its values are the urls whose hosts are
        // compared.
        for (Map.Entry<String, String> entry : UrlKeyHelper.getInstance().urls.entrySet()) {
            // Each url is parsed with Uri. TextUtils.equals treats two nulls as equal, so a null
            // host argument matches only urls with no host.
            if (TextUtils.equals(Uri.parse(entry.getValue()).getHost(), host)) {
                UrlKeyHelper.getInstance().removeKey(entry.getKey());
            }
        }
    }

    public void logEvent(EventLog log) {
        // The event goes through String.valueOf, so a null log is written as the text null.
        DownloaderLogger.getInstance().log("registry", "logEvent", String.valueOf(log));
    }

    /**
     * Keeps the parts it is given; its settings become the engine's global switches, and it finds a url's
     * download in the engine.
     */
    public static class Provider {
        public String configName;
        public DialogFactory dialogFactory;
        public ContextConfigProvider contextProvider;
        public ConfigListener configListener;
        public ConfigHolder configHolder;
        public rf listener;

        /**
         * The url is looked up again on each call; nothing is kept on the Provider.
         */
        public b resolveInfo(Context context, String url) {
            return h.hc(context).hc(url, null);
        }

        /**
         * All four fields are replaced on every call, and the context argument is not stored.
         */
        public void register(Context context, String configName, DialogFactory dialogFactory,
                ContextConfigProvider contextProvider, ConfigListener configListener) {
            this.configName = configName;
            this.dialogFactory = dialogFactory;
            this.contextProvider = contextProvider;
            this.configListener = configListener;
        }

        /**
         * A later call replaces the earlier holder.
         */
        public void setConfigHolder(ConfigHolder configHolder) {
            this.configHolder = configHolder;
        }

        /**
         * A later call replaces the earlier listener.
         */
        public void setListener(rf listener) {
            this.listener = listener;
        }

        /**
         * The settings are passed on at once rather than kept in a field.
         */
        public void setDefaultSettings(DefaultSettings settings) {
            d.setGlobal(settings);
        }
    }
}
