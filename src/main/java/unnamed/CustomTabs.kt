package unnamed

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens the url in a custom tab set up by the caller.
 */
fun Context.openCustomTabs(url: String, setup: CustomTabsIntent.Builder.() -> Unit) {
    CustomTabsIntent.Builder().apply(setup).build().launchUrl(this, Uri.parse(url))
}
