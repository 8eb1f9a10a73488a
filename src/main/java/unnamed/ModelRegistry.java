/*
 * Wraps a MultiModelLoaderFactory built from the given provider and hands out the loaders it
 * builds for a model class. getLoaders is synchronized on the registry, so calls on one registry
 * build their loaders one at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ModelRegistry {
    public final LoaderCache cache;
    public final MultiModelLoaderFactory loaders;

    public ModelRegistry(LoaderDependencies.Provider provider) {
        MultiModelLoaderFactory multiModelLoaderFactory = new MultiModelLoaderFactory(provider);
        this.cache = new LoaderCache();
        this.loaders = multiModelLoaderFactory;
    }

    /**
     * Builds a fresh list through the factory on each call; the cache field plays no part here.
     */
    public final synchronized ArrayList getLoaders(Class cls) {
        return this.loaders.buildLoaders(cls);
    }

    public static final class LoaderCache {
        public final HashMap entries = new HashMap();

        public static final class LoaderList<Model> {
            public final List<ModelLoader<Model, ?>> modelLoaders;

            public LoaderList(List<ModelLoader<Model, ?>> list) {
                this.modelLoaders = list;
            }
        }
    }
}
