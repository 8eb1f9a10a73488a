/*
 * Contract for loaders that turn a model into LoadData for a requested width and height, and that
 * report whether they handle a given model. LoadData bundles a source key, a list of alternate
 * keys that the working constructor leaves empty, and the fetcher that retrieves the data.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height,
                                 LoadOptions options);

    boolean handles(Model model);

    final class LoadData<Data> {
        public final CharsetHolder sourceKey;

        public final List<CharsetHolder> alternateKeys;

        public final DataFetcher<Data> fetcher;

        public LoadData(CharsetHolder sourceKey,
                        DataFetcher<Data> fetcher) {
            // Alternate keys are not a constructor parameter, so every LoadData built this way has
            // none.
            List<CharsetHolder> alternateKeys = Collections.emptyList();
            Preconditions.checkNotNull(sourceKey);
            this.sourceKey = sourceKey;
            Preconditions.checkNotNull(alternateKeys);
            this.alternateKeys = alternateKeys;
            // The fetcher is checked last, so a missing key is reported before a missing fetcher.
            Preconditions.checkNotNull(fetcher);
            this.fetcher = fetcher;
        }

        // cannot be created without a key and a fetcher
        public LoadData() {
            throw null;
        }
    }
}
