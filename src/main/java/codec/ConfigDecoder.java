package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Remote-config values come encoded: Base64 of the text XORed with the key's bytes, repeated.
 */
public abstract class ConfigDecoder {
    public static String decode(String encoded, String key) {
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; keyBytes.length > 0 && i < bytes.length; i++) {
            bytes[i] ^= keyBytes[i % keyBytes.length];
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
