// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call.
package com.amap.api.col._3sl;

import java.nio.charset.StandardCharsets;

public final class ByteCodec {
    /** Lower-case hex, read back by hexToBytes. */
    public static String encodeToString(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return text.toString();
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String decodeToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
