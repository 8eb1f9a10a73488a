/*
 * Holds JSON key option sets for Lottie parsing, one for the effects key and one for name and
 * value, plus mutable slots for parsed properties.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LottieParserKeys {
    public static final JsonReader.Options effectsKey = JsonReader.Options.of("ef");
    /**
     * When matching, "nm" selects index 0 and "v" selects index 1.
     */
    public static final JsonReader.Options nameAndValueKey = JsonReader.Options.of("nm", "v");
    public AnimatedProperty opacityProperty;
    public AnimatedProperty positionProperty;
    public PairedIntegerList pairs;
    public AnimatedProperty rotationProperty;
    public AnimatedProperty scaleProperty;
}
