/*
 * InputStream wrapper that forwards each call to the stream it holds. On the read and skip paths
 * it records any IOException in failure before rethrowing it, so the error can be read back
 * afterwards. Instances are pooled: recycle clears both fields and queues the wrapper on the
 * shared deque. A recycled instance has a null stream, so any call on it before a new stream is
 * set throws NullPointerException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecyclableInputStream extends InputStream {
    /**
     * Shared by every instance and guarded by synchronizing on the deque itself; the 0 is only an
     * initial capacity hint.
     */
    public static final ArrayDeque pool = new ArrayDeque(0);
    /**
     * Last IOException raised by a read or skip. available, close, mark and reset don't record
     * theirs.
     */
    public IOException failure;
    public InputStream stream;

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.stream.close();
    }

    /**
     * Both fields are cleared before the offer, so an instance enters the pool holding no stream
     * and no failure.
     */
    public final void recycle() {
        this.failure = null;
        this.stream = null;
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.stream.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        try {
            return this.stream.skip(j);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.stream.read(bArr);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.stream.read(bArr, i, i2);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }
}
