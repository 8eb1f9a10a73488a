/*
 * Builds a VIEW intent for a custom tab, always carrying a session extra and optionally a toolbar
 * color extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.BundleCompat;

public final class CustomTabsIntentBuilder {
    public final Intent intent;
    public final boolean sessionEnabled;

    public CustomTabsIntentBuilder() {
        this.intent = new Intent("android.intent.action.VIEW");
        sessionEnabled = true;
        Bundle bundle = new Bundle();
        // Putting the key with a null binder still adds the session entry to the bundle.
        BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
    }

    public void setToolbarColor(int color) {
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
    }
}
