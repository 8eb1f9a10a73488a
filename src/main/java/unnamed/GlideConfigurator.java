/*
 * Callback that lets a caller adjust a GlideBuilder's options for a Context.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface GlideConfigurator {
    void applyOptions(Context context, GlideBuilder glideBuilder);
}
