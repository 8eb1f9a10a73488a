/*
 * Receives the outcome of one fetcher started by a SourceGenerator and passes it back to that
 * generator's callback, but only while the generator still holds the same LoadData instance this
 * callback was built with. Ready data either goes straight to the listener or is stored on the
 * generator, followed by a reschedule.
 */
package unnamed;

import com.bumptech.glide.load.engine.DataFetcherGenerator;
import com.bumptech.glide.load.engine.SourceGenerator;

public final class DataLoadCallback implements DataFetcher.DataCallback<Object> {
    public final SourceGenerator engine;
    public final ModelLoader.LoadData loadData;

    public DataLoadCallback(SourceGenerator job, ModelLoader.LoadData data) {
        this.engine = job;
        this.loadData = data;
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        SourceGenerator source = this.engine;
        ModelLoader.LoadData requested = this.loadData;
        ModelLoader.LoadData current = source.loadData;
        // This is an identity check. Results from a load that the generator has since replaced or
        // cleared are dropped silently.
        if ((current != null && current == requested) != false) {
            SourceGenerator generator = this.engine;
            ModelLoader.LoadData toStart = this.loadData;
            DataFetcherGenerator.FetcherReadyCallback jobListener = generator.cb;
            OriginalDataKey originalKey = generator.originalKey;
            DataFetcher<?> dataFetcher = toStart.fetcher;
            jobListener.onDataFetcherFailed(originalKey, exception, dataFetcher, dataFetcher.getDataSource());
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        SourceGenerator source = this.engine;
        ModelLoader.LoadData requested = this.loadData;
        ModelLoader.LoadData current = source.loadData;
        if ((current != null && current == requested) != false) {
            SourceGenerator generator = this.engine;
            ModelLoader.LoadData toStart = this.loadData;
            CacheStrategy cacheStrategy = generator.helper.diskCacheStrategy;
            // Null data, or data from a source that the disk cache strategy will not cache, is
            // handed over at once with the source key and the original key.
            if (obj == null || !cacheStrategy.isDataCacheable(toStart.fetcher.getDataSource())) {
                DataFetcherGenerator.FetcherReadyCallback jobListener = generator.cb;
                DigestUpdatable digestUpdatable = toStart.sourceKey;
                DataFetcher<?> dataFetcher = toStart.fetcher;
                jobListener.onDataFetcherReady(digestUpdatable, obj, dataFetcher, dataFetcher.getDataSource(), generator.originalKey);
                return;
            }
            // Otherwise the data is stored on the generator and the callback is asked to
            // reschedule, instead of the data being reported now.
            generator.dataToCache = obj;
            generator.cb.reschedule();
        }
    }
}
