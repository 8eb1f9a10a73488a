/*
 * Buffers written characters line by line in a reusable StringBuilder, emptying it on each newline
 * and on flush or close.
 */
package unnamed;

import java.io.Writer;

// Writer that collects characters up to each newline and then discards the collected line
public final class LogLineWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    public final void flushBuffer() {
        StringBuilder stringBuilder = buffer;
        // An empty buffer is left untouched, so repeated flushes do no work.
        if (stringBuilder.length() > 0) {
            stringBuilder.toString();
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        // Newline characters are never stored; every other character, carriage return included, is
        // appended.
        for (int i = 0; i < count; i++) {
            char c = chars[offset + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
