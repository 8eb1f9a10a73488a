/*
 * Contract for reading one value of type V from a Lottie JSON reader, given a float argument.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    V parse(JsonReader jsonReader, float f) throws IOException;
}
