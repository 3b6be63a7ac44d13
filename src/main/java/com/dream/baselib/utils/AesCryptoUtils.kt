/*
 * Encrypts and decrypts UTF-8 text with AES/CBC/PKCS5Padding and carries the ciphertext as Base64
 * without line breaks. The key is the UTF-8 bytes of the secret string, so their length must be
 * 16, 24 or 32, and the IV string's bytes must number 16, or init throws. Both methods catch every
 * exception, print it and return an empty string instead of throwing.
 */
package com.dream.baselib.utils

import android.os.Build
import com.dream.nativelib.NativeLib
import java.nio.charset.Charset
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCryptoUtils {

    fun getNativeKey(): String = NativeLib.a(AppContextProvider.getContext())

    fun encrypt(strToEncrypt: String, secret: String, iv: String): String {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec(secret.toByteArray(Charset.forName("UTF-8")), "AES")
            val ivSpec = IvParameterSpec(iv.toByteArray())

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val encryptedString =
                cipher.doFinal(strToEncrypt.toByteArray(Charset.forName("UTF-8")))
            // Both branches give standard Base64 with no line breaks. java.util.Base64 exists only
            // from API 26, so older devices use android.util.Base64 with NO_WRAP.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(encryptedString)
            } else {
                android.util.Base64.encodeToString(encryptedString, android.util.Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            println("Error while encrypting (CBC compatible): $e")
            return ""
        }

    }

    fun decrypt(strToDecrypt: String, secret: String, iv: String): String {
        try {
            val encryptedBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getDecoder().decode(strToDecrypt)
            } else {
                android.util.Base64.decode(strToDecrypt, android.util.Base64.NO_WRAP)
            }

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val secretKeySpec = SecretKeySpec(secret.toByteArray(Charset.forName("UTF-8")), "AES")
            val ivParameterSpec = IvParameterSpec(iv.toByteArray())

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            return String(decryptedBytes, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            println("Error while decrypting (CBC compatible): $e")
            return ""
        }
    }
}
