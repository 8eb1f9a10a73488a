/*
 * Maps a triple of page, param and state classes to a converter. register writes under the map's
 * monitor, storing DEFAULT_CONVERTER for null; the static block builds that default once, with
 * Object for all three classes.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterRegistry {
    // Stored for keys that are registered without a converter.
    public static final Converter<?, ?, ?> DEFAULT_CONVERTER;
    public final ChildMap<ClassTripleKey, Converter<?, ?, ?>> converters = new ChildMap();
    public final AtomicReference<ClassTripleKey> lastLookupKey = new AtomicReference();

    public final void register(Class<?> pageClass, Class<?> paramClass, Class<?> stateClass, Converter<?, ?, ?> converter) {
        // Other code touching the map must lock this same object to see these writes.
        synchronized (this.converters) {
            this.converters.put(new ClassTripleKey(pageClass, paramClass, stateClass), converter == null ? DEFAULT_CONVERTER : converter);
        }
    }

    static {
        List emptyList = Collections.emptyList();
        Class<Object> cls = Object.class;
        DEFAULT_CONVERTER = new Converter(cls, cls, cls, Collections.singletonList(new BundleFactory(cls, cls, cls, emptyList, new TypeSerializerImpl(), null)), null);
    }
}
