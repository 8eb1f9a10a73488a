/*
 * Bitmap transformation that shrinks an image to fit the requested size only when it is larger,
 * and leaves smaller images untouched. All instances count as equal and share a single cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterInsideTransformation extends BaseBitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(DigestUpdatable.utf8Charset);

    @Override
    public final Bitmap transform(BitmapReusePool bitmapPool, Bitmap bitmap, int i, int i2) {
        Paint paint = RoundPhotoUtils.paint;
        // For example, a 800x600 bitmap with a 400x400 target goes to centerInside, while a
        // 300x200 bitmap is returned as the same object.
        return (bitmap.getWidth() > i || bitmap.getHeight() > i2) ? RoundPhotoUtils.centerInside(bitmapPool, bitmap, i, i2) : bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterInsideTransformation;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches equals, where every instance equals every other.
        return -670243078;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // These constant bytes make up the disk-cache key, so identical inputs reuse cached
        // results.
        messageDigest.update(ID_BYTES);
    }
}
