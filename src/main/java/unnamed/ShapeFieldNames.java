/*
 * Six JSON keys for Lottie's JsonReader; a selectName match returns the key's position here, so
 * order matters.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeFieldNames {

    public static final JsonReader.Options NAMES =
            JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
