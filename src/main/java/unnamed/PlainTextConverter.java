/*
 * Retrofit converter that turns any value into a text/plain UTF-8 request body; the single
 * INSTANCE serves every type.
 */
package unnamed;

import java.io.IOException;

public final class PlainTextConverter<T> implements retrofit2.Converter {

    public static final okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.Companion.parse("text/plain; charset=UTF-8");

    public static final PlainTextConverter<Object> INSTANCE = new PlainTextConverter<>();

    @Override
    public final Object convert(final Object value) throws IOException {
        // String.valueOf turns a null value into the text "null" rather than throwing.
        String string = String.valueOf(value);
        return okhttp3.RequestBody.Companion.create(MEDIA_TYPE, string);
    }
}
