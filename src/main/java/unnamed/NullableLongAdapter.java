/*
 * Maps nullable numbers to JSON and back, with JSON null standing for null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NullableLongAdapter extends TypeAdapter {

    @Override public final void write(JsonWriter writer, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            writer.nullValue();
        } else {
            // Emits the number's toString text as a JSON string rather than a numeric literal.
            writer.value(number.toString());
        }
    }

    @Override public final Object read(JsonReader2 reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            return reader.nextLong();
        }
    }
}
