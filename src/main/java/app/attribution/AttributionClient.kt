/*
 * Posts one attribution request over HTTP on the calling thread and turns the reply into JSON
 * bytes. The body goes out as given. The reply is read only on status 200 when its declared length
 * is under the limit. Any other status becomes a small JSON object with the code and message. The
 * caller therefore gets JSON bytes, or null when a 200 reply is too large.
 */
package app.attribution

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppLogger

import org.json.JSONObject

object AttributionClient {
    /**
     * Blocks for up to a minute to connect and up to a minute for each read, so it runs on the
     * sender's executor; IO and JSON parse failures are thrown to the caller, not caught here.
     */
    @JvmStatic
    fun requestAttribution(bytes: ByteArray?): ByteArray? {
        val urlString: String = NetworkClient.hosted("https://attribution.example/service/2/attribution_data")
        AppLogger.logger.info("Start attribution request http url: {}", urlString)
        val url = URL(urlString)
        val urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.doOutput = true
        urlConnection.requestMethod = "POST"
        urlConnection.connectTimeout = 60 * 1000
        urlConnection.readTimeout = 60 * 1000
        // Setting this header by hand leaves a gzip reply compressed, which is why the reader
        // below wraps the stream in GZIPInputStream when the reply's encoding says gzip.
        urlConnection.setRequestProperty(
            "Accept-Encoding",
            "gzip"
        )
        // A null body skips writing, so the POST goes out empty.
        bytes?.let {
            DataOutputStream(urlConnection.getOutputStream()).use { out ->
                out.write(it)
                out.flush()
            }
        }
        val responseCode: Int = urlConnection.getResponseCode()
        AppLogger.logger.info(
            "attribution http response:{} message:{}",
            responseCode,
            urlConnection.getResponseMessage()
        )
        var responseBytes: ByteArray? = null
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // getContentLength returns -1 when the server sends no length, and -1 passes this
            // check, so only a declared length of 10240 or more is refused.
            if (urlConnection.contentLength < 10240) {
                val br = BufferedReader(
                    InputStreamReader(
                        if ("gzip".equals(
                                urlConnection.contentEncoding,
                                ignoreCase = true
                            )
                        ) GZIPInputStream(urlConnection.inputStream) else urlConnection.inputStream
                    )
                )
                val response: String = br.use {
                    it.readText().also { rsp ->
                        AppLogger.logger.info("attribution http responseBody: {}", rsp.length)
                    }
                }
                // Parsing and reprinting checks that the body is a JSON object (a JSONException
                // reaches the caller otherwise) and yields compact UTF-8 bytes.
                responseBytes = JSONObject(response).toString()
                    .toByteArray(charset = Charset.forName("UTF-8"))
            } else {
                AppLogger.logger.warn("attribution contentLength large than max")
            }
        } else {
            AppLogger.logger.errorWithCode(
                11,
                "attribution http response:{} message:{}",
                responseCode,
                urlConnection.getResponseMessage()
            )
            // This object has no "message" key, so AttributionSender treats it as a failure and
            // retries.
            val result = JSONObject()
            result.put("ResponseCode", urlConnection.getResponseCode())
            result.put("ResponseMsg", urlConnection.getResponseMessage())
            responseBytes = result.toString().toByteArray()
        }
        urlConnection.disconnect()
        return responseBytes
    }
}
