package unnamed;

import java.io.IOException;

public final class PlainTextConverter<T> implements Converter3 {

    public static final ContentType MEDIA_TYPE = ContentType.Companion.parse("text/plain; charset=UTF-8");

    public static final PlainTextConverter<Object> INSTANCE = new PlainTextConverter<>();

    @Override
    public final Object convert(final Object value) throws IOException {
        // String.valueOf turns null into the text "null" instead of throwing.
        String string = String.valueOf(value);
        return RequestBodyCreator.Companion.create(MEDIA_TYPE, string);
    }
}
