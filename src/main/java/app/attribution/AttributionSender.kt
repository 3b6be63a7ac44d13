/*
 * Runs attribution requests on an executor and retries failed ones. send queues processResponse,
 * which posts the "request" object, parses the reply and calls retrySend unless the message is
 * "success". retrySend queues send again with a higher count. A payload is attempted at most three
 * times (counts 0, 1, 2), with no delay between tries.
 */
package app.attribution

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import com.dream.baselib.utils.AppLogger

import org.json.JSONObject

class AttributionSender(
    private val executors: ExecutorService
) {

    companion object {
        /**
         * A cached pool starts a new thread whenever none is idle, so concurrent blocking requests
         * do not wait on each other.
         */
        @JvmField
        val DEFAULT_EXECUTOR: ExecutorService = Executors.newCachedThreadPool()

        /**
         * A missing "request" key, a null reply (parsed as an empty string, which throws) or a
         * non-JSON reply all reach the catch and are retried like a non-success message.
         */
        fun processResponse(data: JSONObject, sender: AttributionSender, retries: Int = 0) {
            try {
                val plainData = data.getJSONObject("request").toString().toByteArray()
                val responseData = AttributionClient.requestAttribution(plainData)
                val jsonResult = JSONObject(String(responseData ?: ByteArray(0)))
                val message = jsonResult.optString("message", "")
                AppLogger.logger.info("AttributionSend finish jsonResult = $jsonResult")
                if ("success" == message) {
                    AppLogger.logger.info("AttributionSend finish success")
                } else {
                    sender.retrySend(data, retries)
                }
            } catch (t: Throwable) {
                AppLogger.logger.error("AttributionSend parse failed", t)
                sender.retrySend(data, retries)
            }
        }
    }

    fun retrySend(data: JSONObject, retries: Int = 0) {
        // Each send carries its own count of retries made: retries 1 and 2 resend and the third
        // stops, so one send's failures never use up another's.
        val retryCount = retries + 1
        if (retryCount < 3) {
            AppLogger.logger.info("AttributionSend retry count: $retryCount")
            send(data, retryCount)
        } else {
            AppLogger.logger.info("AttributionSend cloud not retry, count: $retryCount")
        }
    }

    /**
     * Returns at once, and the request and its retries run on the executor given to the
     * constructor.
     */
    fun send(data: JSONObject, retries: Int = 0) {
        executors.execute { processResponse(data, this, retries) }
    }
}
