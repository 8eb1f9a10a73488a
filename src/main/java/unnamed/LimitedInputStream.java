/*
 * Wraps a stream so that, after mark(n), at most n bytes can be read or skipped before the stream
 * reports end of data. reset clears the limit. read, read(byte[]) and skip first clamp the request
 * through clampToLimit, then subtract what they actually got through consume. For example,
 * mark(10) followed by read(buf, 0, 64) asks for only 10 bytes, and the next read returns -1 until
 * reset.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no mark is set
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(RecyclableInputStream inputStream) {
        super(inputStream);
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        this.remaining = readlimit;
    }

    @Override
    public int read() throws IOException {
        int read;
        // A limit of zero left makes the read report end of stream without touching the wrapped
        // stream.
        if (clampToLimit(1L) == -1L) {
            read = -1;
        } else {
            read = super.read();
            consume(1L);
        }
        return read;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read;
        int clampedByteCount = (int) clampToLimit(byteCount);
        if (clampedByteCount == -1) {
            read = -1;
        } else {
            read = super.read(buffer, byteOffset, clampedByteCount);
            consume(read);
        }
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long read;
        long clampedByteCount = clampToLimit(byteCount);
        // With the limit used up, skip returns 0 rather than -1.
        if (clampedByteCount == -1L) {
            read = 0;
        } else {
            read = super.skip(clampedByteCount);
            consume(read);
        }
        return read;
    }

    @Override
    public int available() throws IOException {
        int result;
        if (remaining == Integer.MIN_VALUE) {
            result = super.available();
        } else {
            // While a limit is active, available never exceeds the bytes left under it.
            result = Math.min(remaining, super.available());
        }
        return result;
    }

    public final long clampToLimit(long byteCount) {
        long result;
        if (remaining == 0) {
            result = -1;
        } else if (remaining != Integer.MIN_VALUE && byteCount > remaining) {
            result = remaining;
        } else {
            result = byteCount;
        }
        return result;
    }

    public final void consume(long bytesReadOrSkipped) {
        // A -1 end-of-stream result from the wrapped stream doesn't reduce the remaining count.
        if (remaining != Integer.MIN_VALUE && bytesReadOrSkipped != -1L) {
            remaining -= bytesReadOrSkipped;
        }
    }
}
