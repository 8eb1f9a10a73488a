/*
 * Decides for each raw type whether values of that type are skipped when writing, reading, or
 * both. A type is skipped when its class fails the version, inner-class or anonymous/local checks,
 * or when a rule in the matching list excludes it. If neither direction is skipped, create returns
 * null and the type is left to other factories. Otherwise the returned adapter writes null or
 * skips the input value in a skipped direction. In the other direction it fetches and caches a
 * delegate adapter. DEFAULT is an instance with these fixed settings.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

public final class GsonExcluder
implements TypeAdapterFactory, Cloneable {
    /**
     * With version at -1.0, true for serializeInnerClasses and both rule lists empty, only the
     * anonymous/local check in excludeClass can exclude a class.
     */
    public final double version = -1.0;
    public final int modifiers = 136;
    public final boolean serializeInnerClasses = true;
    public final List<ExclusionRule> serializationRules = Collections.emptyList();
    public final List<ExclusionRule> deserializationRules = Collections.emptyList();
    public static final GsonExcluder DEFAULT = new GsonExcluder();

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        boolean excluded = this.excludeClass(rawType);
        final boolean skipSerialize = excluded || this.hasExcludingStrategy(rawType, true);
        final boolean skipDeserialize = excluded || this.hasExcludingStrategy(rawType, false);
        // Returns null when the type needs no skipping in either direction, so this factory does
        // not handle it.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }
        final Gson gson2 = gson;
        final TypeToken<T> typeToken2 = typeToken;
        // The delegate is looked up on first use of a non-skipped direction and reused afterwards,
        // so types skipped both ways never look one up.
        return new TypeAdapter<T>(){
            public TypeAdapter<T> delegate;

            @Override
            public final T read(JsonStreamReader reader) throws IOException {
                // Consumes the whole input value (object, array or primitive) so the reader stays
                // aligned, and yields null in place of an object.
                if (skipDeserialize) {
                    reader.skipValue();
                    return null;
                }
                TypeAdapter<T> typeAdapter = this.delegate;
                TypeAdapter<T> typeAdapter2 = typeAdapter;
                if (typeAdapter == null) {
                    this.delegate = typeAdapter2 = gson2.getDelegateAdapter(GsonExcluder.this, typeToken2);
                }
                return typeAdapter2.read(reader);
            }

            @Override
            public final void write(JsonStreamWriter writer, T object) throws IOException {
                if (skipSerialize) {
                    writer.nullValue();
                    return;
                }
                TypeAdapter<T> typeAdapter = this.delegate;
                TypeAdapter<T> typeAdapter2 = typeAdapter;
                if (typeAdapter == null) {
                    this.delegate = typeAdapter2 = gson2.getDelegateAdapter(GsonExcluder.this, typeToken2);
                }
                typeAdapter2.write(writer, object);
            }
        };
    }

    public final boolean excludeClass(Class<?> clazz) {
        // The version check applies only when version is not -1.0, so the default instance never
        // rejects a class because of Since or Until.
        if (this.version != -1.0 && !this.isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
            return true;
        }
        if (!this.serializeInnerClasses && (clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers()))) {
            return true;
        }
        // Enums are kept even when anonymous, because an enum constant with a body is an anonymous
        // subclass of its enum. Any other anonymous or local class is excluded.
        return !Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    public final boolean hasExcludingStrategy(Class<?> clazz, boolean serialization) {
        // Chooses the list by direction and stops at the first rule that excludes. An empty list
        // gives false.
        for (ExclusionRule rule : serialization ? this.serializationRules : this.deserializationRules) {
            if (rule.shouldExclude()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isValidVersion(Since since, Until until) {
        double d2 = this.version;
        // The Since bound is inclusive and the Until bound is exclusive. For example, with version
        // 1.0 a class marked Since 1.0 passes, but one marked Until 1.0 fails because 1.0 > 1.0 is
        // false.
        return (since == null || since.value() <= d2) && (until == null || until.value() > d2);
    }

    @Override
    public final Object clone()
    throws CloneNotSupportedException {
        try {
            Object object = (GsonExcluder)super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            // The class implements Cloneable, so super.clone does not throw here. The checked
            // exception is turned into an AssertionError so that it cannot pass silently.
            throw new AssertionError(cloneNotSupportedException);
        }
    }
}
