/*
 * Launches the bank's payment screen for an invoice id through a view intent, and reports
 * readiness by checking whether the bank app's package is installed.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import kotlin.Triple
import sberpay.sdk.sberpaysdk.domain.LinkType

class SberPayLauncher(val context: Context) : ReadyCheck2, StringActionHandler {

    val linkBuilder = AppHelpers2()

    /**
     * Uses the context argument rather than the constructor's context for both the install check
     * and startActivity.
     */
    override fun handle(context: Context, s: String) {

        val linkType = LinkType.DEEPLINK

        val link = when (linkType) {
            LinkType.DEEPLINK -> Triple("sberpay", "invoicing", "v2")
            LinkType.UNIVERSAL_LINK -> Triple("https", "online.sberbank.ru", "app/sberpay/v2")
            LinkType.UNIVERSAL_ROOT_LINK -> Triple("https", "sberbank.ru", "app/sberpay/v2")
            LinkType.ANDROID_APP_LINK -> Triple("android-app", "ru.sberbankmobile", "sberpay/v2")
        }

        val appLinkData = Uri.Builder()
            .scheme(link.first)
            .authority(link.second)
            .path(link.third)
            .appendQueryParameter("operationType", "app2App")
            .appendQueryParameter("bankInvoiceId", s)
            .build()

        val intent = Intent(ACTION_VIEW).apply {
            data = appLinkData
        }

        // getPackageInfo throws when the package is absent; any throwable counts as not installed,
        // and handle then returns without starting anything.
        val isApplicationInstalled = try {
            context.packageManager.getPackageInfo("ru.sberbankmobile", 0)
            true
        } catch (error: Throwable) {
            false
        }

        if (isApplicationInstalled) {
            context.startActivity(intent)
        }
    }

    /**
     * Repeats the same installed-package check using the constructor's context.
     */
    override fun isReady(): Boolean {
        return try {
            context.packageManager.getPackageInfo(
                "ru.sberbankmobile",
                0
            ); true
        } catch (e: Throwable) {
            return false
        }
    }

}
