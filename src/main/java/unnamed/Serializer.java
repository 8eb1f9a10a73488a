/*
 * Declares a serializer contract for Sentry: writing maps, values and envelopes to strings,
 * writers or streams, and reading values and envelopes back from readers and input streams.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Map;

import io.sentry.SentryEnvelope;

public interface Serializer {

    String serializeToString(Map<String, Object> attributes) throws Exception;

    void writeToStream(SentryEnvelope item, OutputStream outputStream) throws Exception;

    void writeValue(BufferedWriter writer, Object o) throws IOException;

    <T> T readValue(Reader reader, Class<T> type);

    SentryEnvelope createReader(BufferedInputStream inputStream);
}
