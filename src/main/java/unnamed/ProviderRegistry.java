/*
 * Maps registered types to typed providers and looks one up for a requested class.
 */
package unnamed;

import java.util.ArrayList;

public final class ProviderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class ProviderEntry<T> {
        public final Class<T> type;
        public final TypedProvider<T> provider;

        public ProviderEntry(Class<T> cls, TypedProvider<T> provider) {
            this.type = cls;
            this.provider = provider;
        }
    }

    /**
     * Returns the first entry, in list order, whose type equals or is a supertype of cls, so an
     * earlier broad entry wins; null if none match.
     */
    public final synchronized <Z> TypedProvider<Z> findProvider(Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ProviderEntry providerEntry = (ProviderEntry) this.entries.get(i);
            if (providerEntry.type.isAssignableFrom(cls)) {
                return providerEntry.provider;
            }
        }
        return null;
    }
}
