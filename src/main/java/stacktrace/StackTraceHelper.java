package stacktrace;

public final class StackTraceHelper {

    /**
     * The frame at {@code depth} in the current thread's stack: 0 is Thread.getStackTrace, 1 this method, 2 its
     * caller, and so on; null past the bottom of the stack.
     */
    public static StackTraceElement getStackTraceElement(int depth) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return depth < stack.length ? stack[depth] : null;
    }
}
