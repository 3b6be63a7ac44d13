/*
 * The five levels a BaseLogger call can take, from trace to error.
 */
package loglevel;

public enum Level {
    TRACE, DEBUG, INFO, WARN, ERROR
}
