package logger;

import loglevel.Level;

/**
 * A logger that an adapter backs: each level takes a tag, an optional throwable, and a message with {} placeholders.
 */
public abstract class BaseLogger {

    public abstract String getName();

    public abstract boolean isTraceEnabled();

    public abstract boolean isDebugEnabled();

    public abstract boolean isInfoEnabled();

    public abstract boolean isWarnEnabled();

    public abstract boolean isErrorEnabled();

    public abstract void trace(String tag, Throwable t, String msg, Object... args);

    public abstract void debug(String tag, Throwable t, String msg, Object... args);

    public abstract void info(String tag, Throwable t, String msg, Object... args);

    public abstract void warn(String tag, Throwable t, String msg, Object... args);

    public abstract void error(String tag, Throwable t, String msg, Object... args);

    public abstract void log(String tag, Level level, Throwable t, String msg, Object... args);
}
