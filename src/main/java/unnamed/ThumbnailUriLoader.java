/*
 * Glide model loader that answers media content URIs, other than video ones, with thumbnail
 * streams when the requested size is small enough. Glide asks handles() first, then calls
 * buildLoadData() with the target size. The Factory creates a new loader per build call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ThumbnailUriLoader implements ModelLoader {

    public final Context context;

    public ThumbnailUriLoader(Context context) {
        // Keeps the application context, not the caller's, so a loader doesn't hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        // Thumbnails only serve requests with known sizes up to 512x384.
        boolean fitsThumbnail = false;
        // Integer.MIN_VALUE marks an unspecified dimension. Example: 600x300 fails on width, so
        // null is returned; 500x300 passes.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            fitsThumbnail = true;
        }
        if (!fitsThumbnail) {
            return null;
        }
        // Touches the query class's static field; the value is not used.
        Object queryType = ThumbnailQuery.ResolverFactory.type;
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        // UriFetcher(uri) serves as the cache key, and ThumbnailQuery.create returns the fetcher
        // built from this URI with the content resolver.
        return new LoadData(new UriFetcher(uri), ThumbnailQuery.create(context, uri, new ThumbnailQuery.ResolverFactory(contentResolver)));
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // A media URI whose path has a "video" segment is refused, so only non-video media reach
        // buildLoadData.
        return BundleFactory.isMediaUri(uri) && !uri.getPathSegments().contains("video");
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Passes the stored context on; the new loader converts it to the application context
            // itself.
            return new ThumbnailUriLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }
}
