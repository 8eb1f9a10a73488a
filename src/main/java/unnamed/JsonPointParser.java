/*
 * Reads points, single floats and colours from a Lottie JsonReader. parsePointList opens each
 * inner array itself and hands off to parsePoint, which then sees a bare NUMBER. parsePoint also
 * accepts a whole array or an {x, y} object, and the object form reads each value through
 * parseFloatValue. Every coordinate is multiplied by scale: [2, 3] with scale 1.5 gives (3, 4.5).
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public final class JsonPointParser {
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    public static final ArrayList parsePointList(JsonReader reader, float scale) throws IOException {
        ArrayList points = new ArrayList();
        reader.beginArray();
        // The loop stops at the first token that is not an inner array.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static final PointF parsePoint(JsonReader reader, float scale) throws IOException {
        float x;
        float y;
        switch (reader.peek()) {
            // Here the caller has already opened the array. Only the first two numbers are used,
            // and extra elements are skipped up to the array's end, which the caller closes.
            case NUMBER:
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                PointF point = new PointF(x * scale, y * scale);
                return point;
            case BEGIN_ARRAY:
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                PointF point2 = new PointF(x * scale, y * scale);
                return point2;
            // A missing x or y key leaves that coordinate at 0, and unknown keys are skipped
            // together with their values.
            case BEGIN_OBJECT:
                reader.beginObject();
                x = 0.0F;
                y = 0.0F;
                while (reader.hasNext()) {
                    int index = reader.selectName(POINT_NAMES);
                    if (index != 0) {
                        if (index != 1) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            y = parseFloatValue(reader);
                        }
                    } else {
                        x = parseFloatValue(reader);
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static final float parseFloatValue(JsonReader reader) throws IOException {
        JsonReader.Token type = reader.peek();
        switch (type) {
            case NUMBER:
                return (float) reader.nextDouble();
            // An array value yields its first number, and any further elements are ignored.
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + type);
        }
    }

    /**
     * Reads an array of components in the range 0 to 1 and scales each to 0 to 255 by truncation:
     * 0.5 gives 127. Alpha is always 255, so a fourth element is skipped.
     */
    public static final int parseColor(JsonReader reader) throws IOException {
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255.0);
        int g = (int) (reader.nextDouble() * 255.0);
        int b = (int) (reader.nextDouble() * 255.0);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }
}
