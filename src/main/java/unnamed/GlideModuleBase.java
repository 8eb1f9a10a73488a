package unnamed;

import android.content.Context;

import ru.syrivel.lk.common.view.util.GlideModule;

public abstract class GlideModuleBase extends BaseGlideModule implements GlideConfigurator {

    // Only the app's own GlideModule answers false here.
    public boolean isLibraryModule() {
        // The instanceof check also matches subclasses of GlideModule, not just the class itself.
        return !(this instanceof GlideModule);
    }

    @Override
    public void applyOptions(Context context, com.bumptech.glide.J44KRH0nZ2CA768UcJxQf builder) {
        // Default empty impl.
    }
}
