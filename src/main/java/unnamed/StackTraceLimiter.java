/*
 * Caps a stack trace at maxStackDepth frames, which the constructor fixes at 1024, by keeping the
 * first and last frames of a longer trace.
 */
package unnamed;

public final class StackTraceLimiter implements StackTraceTrimmer {

    public final int maxStackDepth;

    public StackTraceLimiter() {
        this.maxStackDepth = 1024;
    }

    // Keeps the first and last frames of an oversized trace and drops the middle.
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElements) {
        int size = stackTraceElements.length;
        int maxStackDepth = this.maxStackDepth;
        // A trace at or under the limit is returned as the same array, not a copy.
        if (size <= maxStackDepth) return stackTraceElements;

        // With 1024, head and tail are 512 each. For an odd limit such as 7, the head gets the
        // extra frame, 4 against 3.
        int tailLength = maxStackDepth / 2;
        int headLength = maxStackDepth - tailLength;

        StackTraceElement[] newStackTraceElements = new StackTraceElement[maxStackDepth];
        System.arraycopy(stackTraceElements, 0, newStackTraceElements, 0, headLength);
        System.arraycopy(
                stackTraceElements, stackTraceElements.length - tailLength,
                newStackTraceElements, headLength, tailLength
        );
        return newStackTraceElements;
    }
}
