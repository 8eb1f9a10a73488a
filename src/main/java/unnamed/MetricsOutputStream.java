/*
 * Wraps an OutputStream and records network metrics on the way through. Each successful write adds
 * to a running byte count that is pushed to the MetricsRecorder. Closing stores that total and a
 * timer value, then closes the inner stream. An IOException from the inner stream goes to an error
 * handler with the timer and recorder and is then rethrown, so callers still see it.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.OutputStream;

public final class MetricsOutputStream extends OutputStream {

    public final OutputStream stream;
    public final MetricsRecorder recorder;
    public final Timer timer;
    /**
     * -1 means no write has succeeded yet, which lets close skip setting a byte count.
     */
    public long bytesWritten = -1;

    public MetricsOutputStream(OutputStream stream, MetricsRecorder recorder, Timer timer) {
        this.stream = stream;
        this.recorder = recorder;
        this.timer = timer;
    }

    @Override
    public final void close() throws IOException {
        long bytesWritten = this.bytesWritten;
        MetricsRecorder recorder = this.recorder;
        // Example: after writes of 10 and 5 bytes the count, 15, is set again here; with no writes
        // it stays -1 and is not set.
        if (bytesWritten != -1) {
            recorder.setBytesWritten(bytesWritten);
        }
        // The timer value is taken before the inner stream closes.
        long durationMicros = timer.iWxGtQnFK3Ejj4XQu0();
        // store the elapsed time directly on the metric being built
        GeneratedMessageLite.Builder builder = recorder.builder;
        builder.CzZMYoHvXo6Z8();
        NetworkRequestMetric.Cs4X1fgL0W62((NetworkRequestMetric) builder.aum4cuEdsXhUXrukbQHtp3, durationMicros);
        try {
            stream.close();
        } catch (IOException e) {
            MetricsErrorHandler.handleWriteError(timer, recorder, recorder);
            throw e;
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            stream.flush();
        } catch (IOException e) {
            // A failed flush records the timer value as response completion before the flush error
            // handler runs.
            recorder.setTimeToResponseCompleted(timer.iWxGtQnFK3Ejj4XQu0());
            MetricsFlushErrorHandler.handleFlushError(recorder);
            throw e;
        }
    }

    @Override
    public final void write(int i) throws IOException {
        MetricsRecorder recorder = this.recorder;
        try {
            stream.write(i);
            // The -1 sentinel counts as 0, so the first single-byte write makes the count 1.
            long j = this.bytesWritten == -1 ? 0 : this.bytesWritten;
            this.bytesWritten = 1 + j;
            recorder.setBytesWritten(j + 1);
        } catch (IOException e) {
            MetricsErrorHandler.handleWriteError(this.timer, recorder, recorder);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        MetricsRecorder recorder = this.recorder;
        try {
            stream.write(bArr);
            long length = bArr.length;
            this.bytesWritten = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + length;
            recorder.setBytesWritten(this.bytesWritten);
        } catch (IOException e) {
            MetricsErrorHandler.handleWriteError(this.timer, recorder, recorder);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        MetricsRecorder recorder = this.recorder;
        try {
            stream.write(bArr, i, i2);
            // Only i2 bytes count: writing 4 bytes from offset 2 of a 10-byte array adds 4, not
            // 10.
            this.bytesWritten = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + i2;
            recorder.setBytesWritten(this.bytesWritten);
        } catch (IOException e) {
            MetricsErrorHandler.handleWriteError(this.timer, recorder, recorder);
            throw e;
        }
    }
}
