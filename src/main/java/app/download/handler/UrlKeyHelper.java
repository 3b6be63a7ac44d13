package app.download.handler;

import android.net.Uri;
import android.text.TextUtils;

import app.download.config.TaskConfig;
import model.DownloadInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The keys of download urls (filter_download_url_key): the MD5 of a url without its query and fragment, so
 * the same file asked for with other tracking parameters is one task; and which url each key was filed for.
 */
public class UrlKeyHelper {
    public static final UrlKeyHelper INSTANCE = new UrlKeyHelper();
    public final Map<String, String> urls = new ConcurrentHashMap<>();

    public static UrlKeyHelper getInstance() {
        return INSTANCE;
    }

    /** Null for an empty url or one with no host. */
    public String toKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        return md5(uri.buildUpon().clearQuery().fragment(null).build().toString());
    }

    /** The key of a task that gave a file name, when its url gives none. */
    public String buildKey(DownloadInfo info) {
        if (info instanceof TaskConfig && !TextUtils.isEmpty(((TaskConfig) info).getFileName())) {
            return md5(((TaskConfig) info).getFileName());
        }
        return null;
    }

    public void putKey(String key, String url) {
        urls.put(key, url);
    }

    public void removeKey(String key) {
        urls.remove(key);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
