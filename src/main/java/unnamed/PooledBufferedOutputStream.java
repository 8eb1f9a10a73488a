/*
 * Buffers bytes in an array borrowed from an ObjectCache and sends them to the wrapped file
 * stream. Data goes out when the buffer fills, on flush, or directly for large writes made while
 * the buffer is empty. close flushes, closes the stream and returns the array to the pool. count
 * is the number of pending bytes at buffer[0..count).
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public byte[] buffer;
    public final ObjectCache bufferPool;
    public int count;
    public final OutputStream out;

    public PooledBufferedOutputStream(FileOutputStream fileOutputStream, ObjectCache pool) {
        this.out = fileOutputStream;
        this.bufferPool = pool;
        // Asks for 65536 bytes; every threshold uses buffer.length, so the length actually
        // returned decides when data is written.
        this.buffer = pool.get(65536, byte[].class);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        try {
            flush();
        } finally {
            // The stream is closed even if flush throws.
            outputStream.close();
        }
        byte[] bArr = this.buffer;
        if (bArr != null) {
            this.bufferPool.put(bArr);
            // Clearing the field keeps a second close from putting the same array into the pool
            // again.
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream
    public final void flush() throws IOException {
        int i = this.count;
        OutputStream outputStream = this.out;
        if (i > 0) {
            outputStream.write(this.buffer, 0, this.count);
            this.count = 0;
        }
        outputStream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        byte[] bArr = this.buffer;
        int i2 = this.count;
        this.count = i2 + 1;
        bArr[i2] = (byte) i;
        // Writes out as soon as the buffer fills, so count stays below buffer.length between
        // calls.
        if (this.count == bArr.length) {
            this.out.write(bArr, 0, this.count);
            this.count = 0;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        OutputStream outputStream;
        int i3 = 0;
        do {
            int i4 = i2 - i3;
            int i5 = i3 + i;
            int i6 = this.count;
            outputStream = this.out;
            // Bypasses the buffer only when it is empty, so earlier buffered bytes never land
            // after these.
            if (i6 == 0 && i4 >= this.buffer.length) {
                outputStream.write(bArr, i5, i4);
                return;
            }
            int min = Math.min(i4, this.buffer.length - this.count);
            System.arraycopy(bArr, i5, this.buffer, this.count, min);
            this.count += min;
            i3 += min;
            if (this.count == this.buffer.length) {
                outputStream.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        } while (i3 < i2);
    }
}
