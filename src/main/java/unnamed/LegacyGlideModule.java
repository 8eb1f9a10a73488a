/*
 * Deprecated callback through which a module adds components to Glide's Registry, given a context
 * and the Glide instance.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {
    void registerComponents(Context context, Glide glide,
                            Registry registry);
}
