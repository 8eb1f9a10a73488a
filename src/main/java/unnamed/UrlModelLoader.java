/*
 * Lets an image loader accept java.net.URL models by wrapping each one in a Url and delegating to
 * a loader that turns a Url into an InputStream. The nested Factory obtains that delegate from the
 * multi-loader factory.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public final class UrlModelLoader implements ModelLoader {

    public final ModelLoader<Url, InputStream> loader;

    public UrlModelLoader(ModelLoader<Url, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height,
            LoadOptions options) {
        URL url = (URL) model;
        Url glideUrl = new Url(url);
        // Width, height and options are passed unchanged to the delegate.
        return loader.buildLoadData(glideUrl, width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        URL url = (URL) model;
        // Always claims the model. The cast means a model that is not a URL throws
        // ClassCastException here.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlModelLoader(multiFactory.build(Url.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
