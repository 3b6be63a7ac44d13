/*
 * Wraps SharedPreferences access so that most failures stay inside. The typed put and get helpers
 * catch Throwable, report it through ErrorReporter with short tags, and fall back to the default
 * or do nothing. On write, an encrypted string goes from value to bytes, through AesCipher with
 * the cached key and its first half, then to ByteCodec text. On read it goes from hex back through
 * AesCipher to a string. Key bytes come from KeyProvider once and are kept in static fields shared
 * by every instance. Edits made through the put helpers are saved only when applyEditor runs.
 */
package com.amap.api.col._3sl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * SharedPreferences 工具类，支持加密存储与常规读写
 */
public final class SpUtil {

    /** 默认存储空间名 */
    private static final String DEFAULT = "SPUtil";

    /**
     * Filled lazily by getKeyBytes; a null or empty array makes the next call fetch the key again.
     */
    public static byte[] keyBytes;
    public static byte[] keyHalf;

    /** 编码后的存储空间名 */
    public String spName;

    /**
     * 构造函数
     * @param name 存储空间名称（若为纯数字则使用默认名）
     */
    public SpUtil(String name) {
        // An empty name also counts as digits-only, so it too falls back to the default name.
        if (TextUtils.isDigitsOnly(name)) {
            name = DEFAULT;
        }
        // The static methods take the store name as an argument and do not read this field.
        this.spName = TextCodec.encode(name);
    }

    /** =================== 常规 putXxx 操作 =================== */

    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        // No null check on the editor here or in putInt: a null editor throws inside the try and
        // is reported instead of being propagated.
        try {
            editor.putBoolean(key, value);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "setPrefsStr");
        }
    }

    public static void putInt(SharedPreferences.Editor editor, String key, int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "putPrefsInt");
        }
    }

    public static void putLong(SharedPreferences.Editor editor, String key, long value) {
        try {
            // A null editor or empty key is skipped silently, without a report.
            if (editor != null && !TextUtils.isEmpty(key)) {
                editor.putLong(key, value);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "plv");
        }
    }

    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        try {
            // An empty value is also skipped, so an empty string can never be written and any
            // earlier value stays.
            if (editor != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                editor.putString(key, value);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "sp", "ps");
        }
    }

    /**
     * 安全加密存储字符串
     * @param context 上下文
     * @param spName 存储空间
     * @param key 键名
     * @param value 待加密存储的值
     */
    public static void putEncryptedString(Context context, String spName, String key, String value) {
        // Returns silently on bad input; the store name is passed on unchecked.
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        try {
            SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // If encryption fails, encryptBytes returns an empty array, and that encoded result is
            // still stored instead of the write being aborted.
            editor.putString(
                    key,
                    ByteCodec.encodeToString(
                            encryptBytes(context, ByteCodec.toBytes(value))));
            // apply updates memory at once and writes to disk asynchronously.
            applyEditor(editor);
        } catch (Throwable ignored) {
            // ignored
        }
    }

    /**
     * 获取编辑器
     */
    public static SharedPreferences.Editor getEditor(Context context, String spName) {
        try {
            // Returns null here, and the put helpers and applyEditor all accept a null editor
            // without throwing.
            if (context == null || TextUtils.isEmpty(spName)) {
                return null;
            }
            SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            return preferences.edit();
        } catch (Throwable e) {
            ErrorReporter.report(e, "sp", "ge");
        }
        return null;
    }

    /** =================== 常规 getXxx 操作 =================== */

    public static boolean getBoolean(Context context, String spName, String key, boolean defValue) {
        try {
            // A null context or a stored value of another type throws inside the try, so the
            // default is returned after a report.
            SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(key, defValue);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "gbv");
        }
        return defValue;
    }

    public static int getInt(Context context, String spName, String key, int defValue) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(spName,
                    Context.MODE_PRIVATE);
            return sharedPreferences.getInt(key, defValue);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "giv");
        }
        return defValue;
    }

    public static long getLong(Context context, String spName, String key, long defValue) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(spName,
                    Context.MODE_PRIVATE);
            return sharedPreferences.getLong(key, defValue);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "glv");
        }
        return defValue;
    }

    public static String getString(Context context, String spName, String key, String defValue) {
        // A null context returns null, not defValue, unlike the other getters.
        if (context == null) {
            return null;
        }
        try {
            SharedPreferences sharedPreference = context.getSharedPreferences(spName,
                    Context.MODE_PRIVATE);
            // If this call throws, defValue keeps the caller's default and that is returned.
            defValue = sharedPreference.getString(key, defValue);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "gsv");
        }
        return defValue;
    }

    /**
     * 安全获取加密字符串
     * @param context 上下文
     * @param spName 存储空间
     * @param key 键名
     * @return 解密后的原始值（若不存在或解密失败返回空字符串）
     */
    public static String getDecryptedString(Context context, String spName, String key) {
        if (context == null) {
            return "";
        }

        try {
            SharedPreferences sharedPreference = context.getSharedPreferences(spName,
                    Context.MODE_PRIVATE);
            // Any failure while reading, decoding or decrypting ends in the catch below and yields
            // an empty string; decryptBytes catches only Exception, so an Error raised there is
            // caught here.
            return ByteCodec.decodeToString(
                    decryptBytes(context,
                            ByteCodec.hexToBytes(sharedPreference.getString(key, ""))));
        } catch (Throwable ignored) {
            // ignored
        }

        return "";
    }

    /** =================== 业务辅助方法 =================== */

    /**
     * 移除指定键
     */
    public static void removeKey(SharedPreferences.Editor editor, String key) {
        try {
            if (editor != null && !TextUtils.isEmpty(key)) {
                editor.remove(key);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "sp", "rk");
        }
    }

    /**
     * 提交编辑器修改（apply）
     */
    public static void applyEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        try {
            editor.apply();
        } catch (Throwable e) {
            ErrorReporter.report(e, "sp", "cm");
        }
    }

    /** =================== 加密相关方法 =================== */

    /** 密钥字节（首次获取后缓存） */
    public static byte[] getKeyBytes(Context context) {
        // A null context returns an empty array and leaves the cache untouched.
        if (context == null) {
            return new byte[0];
        }
        if (keyBytes == null || keyBytes.length <= 0) {
            String key = KeyProvider.getKey(context);
            // Converts with the platform default charset; the array is cached until the process
            // ends.
            keyBytes = key.getBytes();
        }
        return keyBytes;
    }

    /** 密钥前半部分（首次获取后缓存） */
    public static byte[] getKeyHalf(Context context) {
        if (keyHalf == null || keyHalf.length <= 0) {
            // Integer division takes the first half: a 32-byte key gives bytes 0 to 15, and a
            // 33-byte key gives 16 bytes. With a null context both arrays are empty, keyHalf stays
            // empty and the next call recomputes it.
            keyHalf = Arrays.copyOfRange(getKeyBytes(context), 0, getKeyBytes(context).length / 2);
        }
        return keyHalf;
    }

    public static byte[] encryptBytes(Context context, byte[] data) {
        try {
            // Passes the full key and its first half to AesCipher; any Throwable, including one
            // from key loading, yields an empty array.
            return AesCipher.encrypt(getKeyBytes(context), data, getKeyHalf(context));
        } catch (Throwable ignored) {
            return new byte[0];
        }
    }

    public static byte[] decryptBytes(Context context, byte[] data) {
        try {
            return AesCipher.decrypt(getKeyBytes(context), data, getKeyHalf(context));
        } catch (Exception ignored) {
            return new byte[0];
        }
    }
}
