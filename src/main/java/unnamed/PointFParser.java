/*
 * Parses a two-number JSON value, bare or wrapped in an array, into a FloatSize scaled by a
 * factor.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class PointFParser implements ValueParser {

    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public final Object parse(JsonReader jsonReader, float scale) throws IOException {
        // The calls before and after reading the numbers run only when the next token is
        // BEGIN_ARRAY.
        boolean isArray = jsonReader.Wy16dBATRjzEtG3DQ3NcvOn() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.iWxGtQnFK3Ejj4XQu0();
        }
        float x = (float) jsonReader.S8XFiHFE1Or1VbnW8l33sE6MOIX8();
        float y = (float) jsonReader.S8XFiHFE1Or1VbnW8l33sE6MOIX8();
        while (jsonReader.gSqg6zhiM8ID7mTz5vNKOZBoGYSA()) {
            jsonReader.YeWm1rYcAk4ptVNOvnay8cmdlj8RQ();
        }
        if (isArray) {
            jsonReader.zProvqpaUMaefPSeh();
        }
        // Each number is divided by 100 and multiplied by scale, so [50, 200] with scale 2 gives
        // (1.0, 4.0).
        return new FloatSize((x / 100.0f) * scale, (y / 100.0f) * scale);
    }
}
