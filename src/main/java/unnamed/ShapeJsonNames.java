/*
 * Lottie JSON key options, matched in order: "nm", "ind", "ks", "hd".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeJsonNames {

    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
