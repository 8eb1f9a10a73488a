// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: base of the transformations that work on bitmaps.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /** SIZE_ORIGINAL stands for the bitmap's own width or height. */
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if ((outWidth <= 0 && outWidth != Target.SIZE_ORIGINAL) || (outHeight <= 0 && outHeight != Target.SIZE_ORIGINAL)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        Bitmap toTransform = resource.get();
        int width = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int height = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(Glide.get(context).getBitmapPool(), toTransform, width, height);
        // The new resource is built without the pool here, so recycling it gives nothing back to a
        // pool; Glide obtains it with the pool.
        return toTransform.equals(transformed) ? resource : new BitmapResource(transformed);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
