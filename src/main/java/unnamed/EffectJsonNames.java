/*
 * Prebuilt Lottie JSON key options: one matching "ef", one matching "ty" then "v".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class EffectJsonNames {

    public static final JsonReader.Options EF_NAMES = JsonReader.Options.of("ef");
    public static final JsonReader.Options TY_V_NAMES = JsonReader.Options.of("ty", "v");
}
