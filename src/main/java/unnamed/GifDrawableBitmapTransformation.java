/*
 * Lets a bitmap transformation work on animated GIF drawables. It applies the wrapped
 * transformation to the GIF's first frame, which is wrapped with Glide's bitmap pool. It then
 * passes both the transformation and the transformed frame to the drawable's frame loader.
 * Equality, hashing and the cache digest all come from the wrapped transformation, so two wrappers
 * around equal transformations match.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class GifDrawableBitmapTransformation implements ResourceTransformation<AnimatedGifDrawable> {
    public final ResourceTransformation<Bitmap> bitmapTransformation;

    public GifDrawableBitmapTransformation(ResourceTransformation<Bitmap> transformation) {
        FragmentUtilsKt.checkNotNull(transformation);
        bitmapTransformation = transformation;
    }

    @Override
    public final Resource transform(com.bumptech.glide.SkGhdaWEKaWfcqtwESGtUicNna context, Resource resource, int outWidth, int outHeight) {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.S0pL2XZBZA4.X3Yl47W6qeLqh(context).S8XFiHFE1Or1VbnW8l33sE6MOIX8;
        Bitmap firstFrame = gifDrawable.state.frameLoader.firstFrame;
        BitmapResource firstWrapper = new BitmapResource(firstFrame, bitmapPool);
        Resource transformed = bitmapTransformation.transform(context, firstWrapper, outWidth, outHeight);
        // The temporary wrapper is recycled only when the transformation produced a new resource.
        // If it returned the same wrapper, that wrapper still holds the bitmap read below.
        if (!firstWrapper.equals(transformed)) {
            firstWrapper.recycle();
        }

        Bitmap bitmap = (Bitmap) transformed.get();
        gifDrawable.state.frameLoader.setFrameTransformation(bitmapTransformation, bitmap);

        // The input resource is returned unchanged, because the result is stored in the frame
        // loader state.
        return resource;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GifDrawableBitmapTransformation) {
            GifDrawableBitmapTransformation other = (GifDrawableBitmapTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return bitmapTransformation.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        bitmapTransformation.updateDigest(messageDigest);
    }
}
