/*
 * Adapts BaseLogger to a Logtube event logger. Each level method passes its level to log, which
 * opens an event whose topic is the lowercased level name, attaches the caller's stack frame, the
 * formatted message and the throwable, and commits it. The name and enabled checks are read
 * straight from the wrapped logger.
 */
package logger;

import loglevel.Level;
import stacktrace.StackTraceHelper;
import text.MessageFormatter;

import io.github.logtube.Logtube;
import io.github.logtube.core.IEventLogger;

public class LogtubeLogger extends BaseLogger {

    private final IEventLogger logger;

    public LogtubeLogger(IEventLogger logger) {
        this.logger = logger;
    }

    public LogtubeLogger(String topic) {
        this(Logtube.getLogger(topic));
    }

    public LogtubeLogger(Class<?> baseClass) {
        // A null class falls back to the topic "null" instead of failing on getName.
        this(baseClass == null ? "null" : baseClass.getName());
    }

    @Override
    public void debug(String tag, Throwable t, String msg, Object... args) {
        log(tag, Level.DEBUG, t, msg, args);
    }

    @Override
    public void error(String tag, Throwable t, String msg, Object... args) {
        log(tag, Level.ERROR, t, msg, args);
    }

    @Override
    public String getName() {
        return this.logger.getName();
    }

    @Override
    public void info(String tag, Throwable t, String msg, Object... args) {
        log(tag, Level.INFO, t, msg, args);
    }

    @Override
    public boolean isDebugEnabled() {
        return this.logger.isDebugEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return this.logger.isErrorEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return this.logger.isInfoEnabled();
    }

    @Override
    public boolean isTraceEnabled() {
        return this.logger.isTraceEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return this.logger.isWarnEnabled();
    }

    @Override
    public void log(String tag, Level level, Throwable t, String msg, Object... args) {
        // depth 4 skips the logging frames (getStackTrace, the helper, log, the level method) so the caller's location is recorded
        this.logger.topic(level.name().toLowerCase()).xStackTraceElement(StackTraceHelper.getStackTraceElement(4), null).message(MessageFormatter.format(msg, args)).xException(t).commit();
    }

    @Override
    public void trace(String tag, Throwable t, String msg, Object... args) {
        log(tag, Level.TRACE, t, msg, args);
    }

    @Override
    public void warn(String tag, Throwable t, String msg, Object... args) {
        log(tag, Level.WARN, t, msg, args);
    }
}
