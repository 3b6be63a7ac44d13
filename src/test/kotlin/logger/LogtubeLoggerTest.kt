/*
 * Adds an output to Logtube's global processor so the events LogtubeLogger emits can be captured.
 * Each test then checks the events' topics, formatted messages and extra fields.
 */
package logger

import io.github.logtube.Logtube
import io.github.logtube.core.IEvent
import io.github.logtube.core.IEventOutput
import io.github.logtube.core.processors.EventProcessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class LogtubeLoggerTest {
    private val events = mutableListOf<IEvent>()
    private val output = object : IEventOutput {
        override fun appendEvent(event: IEvent) { events += event }
        override fun start() {}
        override fun stop() {}
    }
    /**
     * Runs for each test instance, so each test adds its own output to the shared processor.
     */
    private val processor = (Logtube.getProcessor() as EventProcessor).apply { addOutput(output) }

    @After
    fun removeOutput() {
        // The processor is process-wide. Without this, outputs from finished tests would stay
        // attached and keep collecting events.
        processor.outputs.remove(output)
    }

    @Test
    fun eachLevelGoesToItsTopicWithTheFormattedMessageAndTheCallersPlace() {
        val logger = LogtubeLogger(LogtubeLoggerTest::class.java)
        // The two {} placeholders are filled in argument order, and the throwable's class name
        // goes into extra.
        logger.warn("tag", IllegalStateException("boom"), "city {} has {} days", "北京", 7)
        logger.error("tag", null, "plain")
        assertEquals(listOf("warn: city 北京 has 7 days", "error: plain"), events.map { "${it.topic}: ${it.message}" })
        assertEquals(IllegalStateException::class.java.name, events[0].extra!!["exception_class"])
        // class_name and method_name name the calling test method, not the logger.
        assertEquals(LogtubeLoggerTest::class.java.name, events[0].extra!!["class_name"])
        assertEquals("eachLevelGoesToItsTopicWithTheFormattedMessageAndTheCallersPlace", events[0].extra!!["method_name"])
    }
}
