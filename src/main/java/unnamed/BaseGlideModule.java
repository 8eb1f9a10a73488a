/*
 * Base LegacyGlideModule with an empty registerComponents, so subclasses that register nothing
 * need not override it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class BaseGlideModule implements LegacyGlideModule {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // do nothing
    }
}
