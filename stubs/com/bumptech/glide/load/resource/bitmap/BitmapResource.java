// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: a decoded bitmap as a resource.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.SimpleResource;

public final class BitmapResource extends SimpleResource<Bitmap> {
    public BitmapResource(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public int getSize() {
        return data.getByteCount();
    }
}
