/*
 * Loader that never accepts a model, since canHandle always answers false. Its Factory ignores the
 * data source and always returns the one shared instance.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public final class EmptyModelLoader<R> implements DataLoader<R> {
    public static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<>();
    public static final EmptyModelLoader.Factory FACTORY = new EmptyModelLoader.Factory<>();

    @Override
    public boolean canHandle(Object obj, DataLoader.Args args) {
        return false;
    }

    public static final class Factory<R> implements ResourceLoader<R> {
        @Override
        public DataLoader load(DataSource dataSource) {
            return EmptyModelLoader.INSTANCE;
        }
    }
}
