/*
 * Resolves a flag's value on first use and caches it until a shared static counter moves past the
 * generation the holder last saw. On a stale read get() takes the holder's lock and tries a
 * provider reader (or a registry reader), then a fallback reader, then the default value, and lets
 * an overrides object replace the result. The value is stored with the counter read at entry.
 * appContext must be set before any stale holder is read. Subclasses supply convert to turn raw
 * stored values into the flag's type.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzif;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

public abstract class CounterHolder {
    @Nullable
    public static volatile FlagsContextValue appContext;
    public static final Object LOCK = new Object();
    /**
     * Shared by all holders; raising it makes every holder with a lower cachedGeneration reload on
     * its next get().
     */
    public static final AtomicInteger generation;

    static {
        new AtomicReference<>();
        generation = new AtomicInteger();
    }

    public final FlagBuilder builder;
    public final Object defaultValue;
    public final String name;

    /**
     * Starts below the counter's initial 0, so the first get() always loads.
     */
    public volatile int cachedGeneration = -1;
    /**
     * Written before cachedGeneration in get(), so a thread that sees the new generation also sees
     * this value.
     */
    public volatile Object cachedValue;

    public CounterHolder(FlagBuilder bld, String str, Object obj) {
        // Only the provider URI is checked here, though the message also names a SharedPreferences
        // file.
        if (bld.contentProviderUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        builder = bld;
        name = str;
        defaultValue = obj;
    }

    /**
     * A null result at the provider or fallback step makes get() move on to the next source.
     */
    public abstract Object convert(Object obj);

    public final Object get() {
        int i = generation.get();
        // The unlocked test skips the lock when the cache is fresh. The test repeats inside the
        // lock, so two threads that both saw a stale value load only once.
        if (cachedGeneration < i) {
            synchronized (this) {
                if (cachedGeneration < i) {
                    FlagsContextValue contextValue = appContext;
                    // get() throws here if init has not set the shared context yet.
                    if (contextValue == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    Uri uri = builder.contentProviderUri;
                    String fromHermeticFileOverrides = null;
                    FlagReader flagReader;
                    if (uri != null) {
                        // The provider is read only when this check on the context and URI passes.
                        // Otherwise no reader is used and the lookup moves on to the fallback
                        // step.
                        if (com.google.android.gms.internal.measurement.OENWlgHfQBjRDsyzAY1VRw.iWxGtQnFK3Ejj4XQu0(contextValue.context,
                                builder.contentProviderUri)) {
                            flagReader = ProviderReader.forUri(contextValue.context.getContentResolver(),
                                    builder.contentProviderUri,
                                    ProviderChangeCallback.INSTANCE);
                        } else {
                            flagReader = null;
                        }
                    } else {
                        flagReader = InstanceRegistry.get();
                    }
                    Object t;
                    if (flagReader != null) {
                        Object raw = flagReader.lookup(name);
                        if (raw != null) {
                            t = convert(raw);
                        } else {
                            t = null;
                        }
                    } else {
                        t = null;
                    }
                    // Example: the provider has no entry for the name, so the fallback reader is
                    // tried. If that also yields null, or skipFallback is set, defaultValue is
                    // used.
                    if (t == null) {
                        String lookup;
                        if (!builder.skipFallback
                                && (lookup = FallbackReader.forContext(contextValue.context)
                                .read(builder.skipFallback ? null : name))
                                != null) {
                            t = convert(lookup);
                        } else {
                            t = null;
                        }
                        if (t == null) {
                            t = defaultValue;
                        }
                    }
                    // Overrides, when present, replace the value for this flag or reset it to the default.
                    zzif overridesOptional = (zzif) contextValue.overridesSupplier.get();
                    // When present, this step wins over every earlier source, including a value
                    // found in the provider.
                    if (overridesOptional.X3Yl47W6qeLqh()) {
                        FlagOverrides overrides = (FlagOverrides) overridesOptional.iWxGtQnFK3Ejj4XQu0();
                        Uri overridesUri = builder.contentProviderUri;
                        String flagName = name;
                        if (overridesUri != null) {
                            String uriKey = overridesUri.toString();
                            OverrideMap forUri = (OverrideMap) overrides.overridesByUri.getOrDefault(uriKey, null);
                            if (forUri != null) {
                                fromHermeticFileOverrides = (String) forUri.getOrDefault("".concat(String.valueOf(flagName)), null);
                            }
                        }
                        if (fromHermeticFileOverrides == null) {
                            t = defaultValue;
                        } else {
                            t = convert(fromHermeticFileOverrides);
                        }
                    }
                    cachedValue = t;
                    // Records the counter read at entry, not its current value, so a bump during
                    // the load causes another reload on the next get().
                    cachedGeneration = i;
                }
            }
        }
        return cachedValue;
    }
}
