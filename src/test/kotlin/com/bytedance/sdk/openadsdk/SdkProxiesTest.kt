/*
 * Checks proxies that talk to an invoker Function through SparseArray messages. Each manager call
 * must send its action and its expected return type, and each info proxy must read its fields from
 * what its invoker returns. sparse builds such messages. snapshot builds an invoker that answers
 * only the values request, returning a fixed SparseArray, and returns null for anything else. The
 * tests run under Robolectric because SparseArray is an Android class.
 */
package com.bytedance.sdk.openadsdk

import android.app.Application
import android.util.SparseArray
import com.bytedance.sdk.openadsdk.dislike.CSJAdErrorProxy
import com.bytedance.sdk.openadsdk.dislike.ComplianceInfoProxy
import com.bytedance.sdk.openadsdk.dislike.DislikeInfoProxy
import com.bytedance.sdk.openadsdk.dislike.FilterWordProxy
import com.bytedance.sdk.openadsdk.mediation.init.response.MediationResponseConfig
import com.bytedance.sdk.openadsdk.mediation.manager.proxy.RewardManagerProxy
import com.bytedance.sdk.openadsdk.mediation.manager.proxy.SplashManagerProxy
import java.util.function.Function
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkProxiesTest {
    /**
     * Puts each pair at its key in order, so a later pair with the same key replaces an earlier
     * one.
     */
    private fun sparse(vararg values: Pair<Int, Any>) = SparseArray<Any>().apply { values.forEach { put(it.first, it.second) } }

    /** The other side of a snapshot proxy: answers the "values" action (-99999986) with these values. */
    private fun snapshot(vararg values: Pair<Int, Any>) =
        Function<SparseArray<Any>, Any?> { if (it.get(-99999987) == -99999986) sparse(*values) else null }

    @Test
    fun managerProxiesSendEachCallWithItsActionAndReturnType() {
        // Records every request in call order, as its action (key -99999987) paired with its
        // return type (key -99999985).
        val requests = mutableListOf<Pair<Any?, Any?>>()
        val element = Function<SparseArray<Any>, Any?> { null }
        val invoker = Function<SparseArray<Any>, Any?> {
            requests += it.get(-99999987) to it.get(-99999985)
            // Action 270001 answers true, and 270002, 270003 and 270005 answer a one-element list.
            // Every other action gets null. The size and ready checks below depend on exactly
            // these answers.
            when (it.get(-99999987)) {
                270001 -> true
                270002, 270003, 270005 -> listOf(element)
                else -> null
            }
        }
        // Both managers share one invoker, so each adds the same seven requests. That is why the
        // expected list is calls repeated twice.
        for (manager in listOf(RewardManagerProxy(invoker), SplashManagerProxy(invoker))) {
            assertTrue(manager.isReady)
            assertEquals(1, manager.adLoadInfo.size)
            assertEquals(1, manager.multiBiddingEcpm.size)
            assertNotNull(manager.bestEcpm)
            assertEquals(1, manager.cacheList.size)
            assertNotNull(manager.showEcpm)
            manager.destroy()
        }
        val calls = listOf(270001 to Boolean::class.javaPrimitiveType, 270002 to List::class.java, 270003 to List::class.java,
            270004 to Any::class.java, 270005 to List::class.java, 270006 to Any::class.java, 270007 to Void::class.java)
        assertEquals(calls + calls, requests)
    }

    @Test
    fun infoProxiesReadTheValuesTheirInvokerHands() {
        val error = CSJAdErrorProxy(snapshot(263001 to 40001, 263002 to "no fill"))
        assertEquals(40001, error.code)
        assertEquals("no fill", error.msg)
        val compliance = ComplianceInfoProxy(snapshot(250004 to "privacy", 250007 to "functions"))
        assertEquals("privacy", compliance.privacyUrl)
        assertEquals("functions", compliance.functionDescUrl)
        // MediationResponseConfig reads a nested SparseArray directly, with no invoker: key 264103
        // holds the sub config, and that sub config's key 265001 gives the slot name.
        assertEquals("slot", MediationResponseConfig(sparse(264103 to sparse(265001 to "slot"))).subConfig.slotName)
        // each dislike reason answers through its own invoker...
        val reason = Function<SparseArray<Any>, Any?> { if (it.get(-99999987) == 241104) "不感兴趣" else null }
        // The list under 243001 holds invoker Functions. The proxy wraps each one, so a word's
        // name is asked of that reason's own invoker with action 241104.
        val words = DislikeInfoProxy(snapshot(243001 to listOf(reason))).filterWords
        assertEquals("不感兴趣", words[0].name)
        // ...and a local reason answers the other side's calls
        assertEquals("不感兴趣", FilterWordProxy(words[0]).apply(sparse(-99999987 to 241104)))
    }
}
