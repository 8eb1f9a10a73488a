/*
 * Adapts one stored object to two callback interfaces: the two-argument accept clears a
 * repository's cached toggles, and onResult launches a stored intent.
 */
package unnamed;

import android.content.Intent;

// Holds either a FeatureTogglesRepository or an Intent, depending on which callback is used.
public final class ActivityResultHandler implements Consumer2, ErrorHandler, GoogleMapWrapper.Callback {
    public final Object target;

    public ActivityResultHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        FeatureTogglesRepository featureTogglesRepository = (FeatureTogglesRepository) this.target;
        FeatureToggles featureToggles = (FeatureToggles) obj;
        Throwable th = (Throwable) obj2;
        NullChecks.checkNotNullParameter("this$0", featureTogglesRepository);
        // The cache is cleared on success and on error alike, since neither argument is inspected.
        featureTogglesRepository.cachedToggles = null;
    }

    @Override
    public final void onResult(PrefsListener prefsListener) {
        // The PrefsListener argument is not read; only the held intent matters.
        IntentLauncher.launch((Intent) this.target);
    }
}
