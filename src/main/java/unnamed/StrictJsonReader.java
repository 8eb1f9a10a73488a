/*
 * Converts a JsonInput into an object of type T with a Gson TypeAdapter, rejecting any content
 * left after the value. The decoded character source is built once and cached on the input, and
 * the input is closed on every exit path.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.nio.charset.Charset;

public final class StrictJsonReader<T> implements Converter3 {

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public StrictJsonReader(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.typeAdapter = adapter;
    }

    @Override
    public final Object convert(Object o) throws IOException {
        JsonInput jsonInput = (JsonInput) o;
        Charset charset = Charsets.UTF_8;
        JsonInput.Source source = jsonInput.source;
        // Builds the source only on first use; the charset comes from the media type when one is
        // present, else UTF-8, and a null charset result also falls back to UTF-8.
        if (source == null) {
            Source source2 = jsonInput.getStream();
            MediaType mediaType = jsonInput.getMediaType();
            if (mediaType != null) {
                charset = mediaType.charset(Charsets.UTF_8);
                if (charset == null) {
                    charset = Charsets.UTF_8;
                }
            }
            source = new JsonInput.Source(source2, charset);
            jsonInput.source = source;
        }
        Gson gson = this.gson;
        gson.getClass();
        JsonReader2 jsonReader = new JsonReader2(source);
        // Leniency follows the Gson instance's setting.
        jsonReader.lenient = gson.lenient;
        try {
            T result = this.typeAdapter.read(jsonReader);
            JsonToken peek = jsonReader.peek();
            JsonToken jsonToken = JsonToken.END_DOCUMENT;
            // Peeking after the value must reach END_DOCUMENT; any other token means content
            // remains, and JsonIOException is thrown.
            if (peek == jsonToken) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            jsonInput.close();
        }
    }
}
