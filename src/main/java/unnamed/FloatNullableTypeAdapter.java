/*
 * Gson adapter for a nullable float: JSON null maps to Java null both ways, and numbers are read
 * as doubles and narrowed.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class FloatNullableTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader2 jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // Narrowing loses double precision, and values beyond the float range become infinity.
        return (float) jsonReader.nextDouble();
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
            return;
        }

        // The check uses the float value, but the original Number is what gets written.
        Gson.checkValidFloat(number.floatValue());

        jsonWriter.value(number);
    }
}
