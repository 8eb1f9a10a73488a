package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app store's page of the given package (ACTION_VIEW on a market: link); the version lock screen and the
 * rating prompt call it with the app's own package name.
 */
fun Context.openInStore(packageName: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
}
