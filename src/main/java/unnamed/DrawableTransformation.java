/*
 * Runs a bitmap transformation on a drawable resource by converting the drawable to a bitmap,
 * transforming that bitmap, and wrapping the result back into a drawable resource that is built on
 * demand. If the drawable cannot be converted, the input comes back unchanged, or an exception is
 * thrown when isRequired is set. Equality, hashing and the cache digest all defer to the wrapped
 * bitmap transformation alone, so two instances that differ only in isRequired count as equal.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements ResourceTransformation<Drawable> {
    /**
     * When true, a drawable that cannot become a bitmap is an error rather than being passed
     * through untouched.
     */
    public final boolean isRequired;
    public final ResourceTransformation<Bitmap> bitmapTransformation;

    public DrawableTransformation(ResourceTransformation<Bitmap> bitmapTransformation, boolean isRequired) {
        this.bitmapTransformation = bitmapTransformation;
        this.isRequired = isRequired;
    }

    @Override
    public final Resource transform(com.bumptech.glide.SkGhdaWEKaWfcqtwESGtUicNna context, Resource resource, int i, int i2) {
        BitmapPool bitmapPool = com.bumptech.glide.S0pL2XZBZA4.X3Yl47W6qeLqh(context).S8XFiHFE1Or1VbnW8l33sE6MOIX8;
        Drawable drawable = (Drawable) resource.get();
        BitmapResource bitmapResource = DrawableToBitmapConverter.convert(bitmapPool, drawable, i, i2);
        // A null result means the converter could not produce a bitmap for this drawable at the
        // requested size.
        if (bitmapResource == null) {
            if (this.isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        } else {
            Resource transform = this.bitmapTransformation.transform(context, bitmapResource, i, i2);
            // An unchanged bitmap means the original drawable can be reused
            if (transform.equals(bitmapResource)) {
                // The converted bitmap goes unused once the original drawable is returned, so it
                // is recycled here.
                transform.recycle();
                return resource;
            } else {
                Resources resources = context.getResources();
                LazyBitmapDrawableResource drawableResource = new LazyBitmapDrawableResource(resources, transform);
                return drawableResource;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableTransformation) {
            DrawableTransformation drawableTransformation = (DrawableTransformation) obj;
            // isRequired is left out on purpose, matching hashCode and updateDigest.
            return this.bitmapTransformation.equals(drawableTransformation.bitmapTransformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDigest(messageDigest);
    }

}
