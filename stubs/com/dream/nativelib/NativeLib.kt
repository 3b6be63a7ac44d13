// Stand-in for the app's native key library com.dream.nativelib.NativeLib (JNI; its .so is not available).
// The same static calls in plain Kotlin: a() gives a 32-character AES key text derived from the package
// name, b() and m() transform a string (hex SHA-256 and hex MD5).
package com.dream.nativelib

import android.content.Context
import java.security.MessageDigest

object NativeLib {
    @JvmStatic
    fun a(context: Context): String = b(context.packageName).take(32)

    @JvmStatic
    fun b(input: String): String = hex("SHA-256", input)

    @JvmStatic
    fun m(input: String): String = hex("MD5", input)

    private fun hex(algorithm: String, input: String): String =
        MessageDigest.getInstance(algorithm).digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
}
