/*
 * Turns a drawable resource into a byte resource by dispatching on the drawable's runtime type: a
 * BitmapDrawable's bitmap is wrapped in a BitmapResource with the pool and sent to the bitmap
 * transcoder, while an AnimatedGifDrawable goes to the GIF transcoder unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool pool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<AnimatedGifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool pool,
                                   BitmapBytesTranscoder bitmapTranscoder,
                                   CommonHelper gifTranscoder) {
        this.pool = pool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, LoadOptions options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapResource bitmapResource =
                    BitmapResource.create(
                            ((BitmapDrawable) drawable).getBitmap(), pool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof AnimatedGifDrawable) {
            // The double cast reuses the same resource as a GIF resource, which holds because the
            // instanceof check just matched.
            return gifTranscoder.transcode((Resource<AnimatedGifDrawable>) (Resource<?>) toTranscode, options);
        }
        // Any other drawable type yields null instead of bytes.
        return null;
    }
}
