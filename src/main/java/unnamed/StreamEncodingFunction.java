/*
 * Mapping function with two behaviours chosen by the marker given at construction: marker 1
 * rethrows its input as a lock-timeout failure, and any other marker serializes a Payload with the
 * default ObjectWriter and returns the text as UTF-8 bytes.
 */
package unnamed;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class StreamEncodingFunction implements TransportEventStore.StoreFunction, Mapper {
    public final int marker;

    public StreamEncodingFunction(int marker) {
        this.marker = marker;
    }

   // Case 1 turns a lock timeout into a SynchronizationException; otherwise the payload is written out as UTF-8 bytes.
   @Override
   public final Object apply(Object input) {
        switch (this.marker) {
            case 1:
                Throwable cause = (Throwable) input;
                Encoding encoding = TransportEventStore.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            default:
                // Every marker except 1 lands here, so the input must then be a Payload.
                Payload payload = (Payload) input;
                Defaults.INSTANCE.getClass();
                ObjectWriter writer = ObjectWriters.defaultWriter;
                writer.getClass();
                // The writer fills an in-memory StringWriter, which is converted to bytes only
                // after writing finishes.
                StringWriter buffer = new StringWriter();
                try {
                    writer.write(buffer, payload);
                } catch (IOException e) {
                }
                return buffer.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

   /**
    * The target must be a ResettableStream; anything else fails the cast before reset runs.
    */
   public final void resetBuffer(Object target) {
        ResettableStream stream = (ResettableStream) target;
        Charset charset = Charsets.DEFAULT;
        stream.reset();
    }
}
