/*
 * Lets Glide load a File model as a ByteBuffer. The factory builds the loader, and buildLoadData
 * keys each request by its File and pairs it with a fetcher. When Glide calls loadData, the
 * fetcher passes the result of ByteBufferUtil.fromFile to the callback, or reports the IOException
 * that call throws.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileModelLoader implements ModelLoader {
    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final DataSource getDataSource() {
            // Tells Glide the bytes came from local storage, not from a remote source.
            return DataSource.LOCAL;
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            // Runs synchronously on the caller's thread; an IOException is reported through
            // onLoadFailed instead of being thrown.
            try {
                callback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }
    }

    public static final class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public final ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            // Returns a fresh loader on each call and never uses multiFactory.
            return new ByteBufferFileModelLoader();
        }

        @Override
        public final void teardown() {
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // A model that is not a File throws ClassCastException here.
        File file = (File) model;
        // ObjectKey relies on File.equals, so two Files with the same path share a cache key.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFileFetcher(file));
    }

    @Override
    public final boolean handles(Object model) {
        File file = (File) model;
        // Always claims the model, because the cast above throws only for a non-File object and
        // lets null through.
        return true;
    }
}
