/*
 * Keeps the image asset map and context for a drawable whose callback is a View, and stores
 * bitmaps on existing entries by id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
    public static final Object lock = new Object();
    public final Context context;
    public final String imagesFolder;
    public final Map<String, ImageAsset> bitmaps;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, Map bitmaps) {
        // A folder such as images becomes images/; a null or empty name, or one already ending in
        // a slash, is kept as it is.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            this.imagesFolder = imagesFolder + '/';
        } else {
            this.imagesFolder = imagesFolder;
        }
        // Without a View there is no context, so the given map is ignored and an empty one is
        // used.
        if (!(callback instanceof View)) {
            ntXUnzFxEOQjksYJpmy8AyxibTaV.X3Yl47W6qeLqh("LottieDrawable must be inside of a view for images to work.");
            this.bitmaps = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.bitmaps = bitmaps;
    }

    public final void putBitmap(String id, Bitmap bitmap) {
        // The lock is static, so puts from every instance are serialized; the id must already be
        // in the map, otherwise get returns null and the assignment throws.
        synchronized (lock) {
            this.bitmaps.get(id).bitmap = bitmap;
        }
    }
}
