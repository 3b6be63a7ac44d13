package text;

public final class MessageFormatter {

    /**
     * Fills each {} in the message with the next argument, the way SLF4J does.
     */
    public static String format(String msg, Object[] args) {
        return org.slf4j.helpers.MessageFormatter.arrayFormat(msg, args).getMessage();
    }
}
