/*
 * Parses a wait-time response from the reader.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Response carrying the time to wait before the next request.
 */
@AutoValue
public abstract class WaitTimeResponse {

    public abstract long getNextRequestWaitMillis();

    /**
     * Reads one JSON object and returns a LogResponseImpl as soon as nextRequestWaitMillis is
     * read, skipping any fields before it. The value may be a number or a numeric string. A
     * missing field raises IOException, and the reader is closed in every case.
     */
    public static LogResponseImpl fromJson(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A quoted value such as "5000" is parsed to 5000; non-numeric text throws
                        // NumberFormatException.
                        long nextRequestWaitTimeMillis = Long.parseLong(jsonReader.nextString());
                        return new LogResponseImpl(nextRequestWaitTimeMillis);
                    } else {
                        long nextRequestWaitTimeMillis = jsonReader.nextLong();
                        return new LogResponseImpl(nextRequestWaitTimeMillis);
                    }

                } else {
                    // Unknown fields are skipped whole, nested objects included, so the loop stays
                    // on the object's top level.
                    jsonReader.skipValue();
                }
            }
            // Reached only when the object ends without the field.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the wrapped reader.
            jsonReader.close();
        }
    }
}
