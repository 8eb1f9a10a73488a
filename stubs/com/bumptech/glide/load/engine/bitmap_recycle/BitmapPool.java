// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: where transformations take and return bitmaps.
// This stand-in keeps no pool: get() makes a new bitmap and put() lets the bitmap go.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public class BitmapPool {
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
    }

    public void put(Bitmap bitmap) {
    }
}
