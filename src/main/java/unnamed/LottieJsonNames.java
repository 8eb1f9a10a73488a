/*
 * JSON key options for Lottie's reader. selectName returns the key's index in this order: nm=0,
 * p=1, s=2, hd=3, d=4.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LottieJsonNames {
    public static final JsonReader.Options JSON_NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
