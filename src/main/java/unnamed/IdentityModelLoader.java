/*
 * Image loader whose fetched data is the model object itself. It accepts every model, keys each
 * load on the model, and hands the model straight to the callback as local data. The factory
 * ignores its argument and shares one loader, and none of the parts hold resources to release.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * A loader whose data is the model itself.
 */
public final class IdentityModelLoader<Model> implements ModelSource<Model, Model> {

    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @Deprecated
    public IdentityModelLoader() {
    }

    /**
     * A factory that hands out the shared {@link IdentityModelLoader}.
     */
    public static final class IdentityFactory<Model>
            implements ModelSourceFactory<Model, Model> {

        public static final IdentityFactory<?> INSTANCE = new IdentityFactory<>();

        @Deprecated
        public IdentityFactory() {
        }

        @Override
        public ModelSource<Model, Model> build(MultiSourceFactory multiFactory) {
            // The unchecked cast holds because the loader keeps no per-type state.
            return (ModelSource<Model, Model>) IdentityModelLoader.INSTANCE;
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static final class LocalDataFetcher<Model> implements DataProvider<Model> {
        public final Model model;

        public LocalDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority,
                             DataProvider.Callback<? super Model> callback) {
            // Delivers at once, inside this call, so cancel and cleanup have nothing to stop.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public Class<Model> getDataClass() {
            // Uses the runtime class, so a null model throws NullPointerException here.
            return (Class<Model>) model.getClass();
        }
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }

    /**
     * Width, height and options are ignored, and only the model shapes the key.
     */
    @Override
    public ModelSource.LoadRequest<Model> buildLoadData(Model model, int width, int height,
                                            LoadOptions dk) {
        return new ModelSource.LoadRequest<>(new ModelKey(model), new LocalDataFetcher<>(model));
    }
}
