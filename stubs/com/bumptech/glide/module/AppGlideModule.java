// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: the app's Glide set-up. Glide finds it by
// the manifest entry <meta-data android:name="<module class>" android:value="GlideModule"/> in <application>.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

public abstract class AppGlideModule {
    public boolean isManifestParsingEnabled() {
        return true;
    }

    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
