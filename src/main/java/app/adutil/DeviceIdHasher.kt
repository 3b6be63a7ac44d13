/*
 * Turns the Android ID into a stable eight-digit decimal string. It hashes the ID with SHA-256 and
 * reduces the first four digest bytes modulo 100,000,000. The same ID always gives the same
 * string, while an empty ID or any exception gives the fixed fallback.
 */
package app.adutil

import android.content.Context
import com.dream.baselib.utils.DeviceUtils
import java.security.MessageDigest
import kotlin.math.abs

object DeviceIdHasher {
    fun hashDeviceId(context: Context): String {
        return try {
            var androidId = DeviceUtils.getAndroidId(context)
            if (androidId.isEmpty()) {
                return "00000000"  // 无设备ID时返回0
            }
            androidId = androidId.replace("-", "")  // 去除-
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(androidId.toByteArray())

            // The four bytes form a big-endian signed Int. Taking abs on the Double avoids
            // Int.MIN_VALUE overflow: -2147483648 becomes 2147483648, which reduces to 47483648.
            val num = ((hash[0].toInt() and 0xFF) shl 24) or
                    ((hash[1].toInt() and 0xFF) shl 16) or
                    ((hash[2].toInt() and 0xFF) shl 8) or
                    (hash[3].toInt() and 0xFF)

            (abs(num.toDouble()) % 100_000_000).toInt()  // 8位以内
                .let { String.format("%08d", it) }  //不足8位补0

        } catch (e: Exception) {
            "00000000"  // 出现异常时返回0
        }
    }
}
