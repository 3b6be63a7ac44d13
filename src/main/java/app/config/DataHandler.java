package app.config;

/**
 * Declares no members. AppConfig names it as a return type and always returns null.
 */
public interface DataHandler {
}
