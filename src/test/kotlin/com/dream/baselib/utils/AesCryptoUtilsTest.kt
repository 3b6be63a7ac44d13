/*
 * Checks an AES round trip using the key from getNativeKey and a fixed 16-character IV. It also
 * checks that decrypting with a different 32-character key yields an empty string instead of the
 * text.
 */
package com.dream.baselib.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AesCryptoUtilsTest {
    private val iv = "0123456789abcdef"

    @Test
    fun nativeKeyEncryptsAndDecrypts() {
        AppContextProvider.init(RuntimeEnvironment.getApplication())
        val key = AesCryptoUtils.getNativeKey()
        val secret = AesCryptoUtils.encrypt("晴 25℃", key, iv)
        assertNotEquals("", secret)
        assertEquals("晴 25℃", AesCryptoUtils.decrypt(secret, key, iv))
        assertEquals("", AesCryptoUtils.decrypt(secret, "k".repeat(32), iv))
    }
}
