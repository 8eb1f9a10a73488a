/*
 * Opens the proxy documents page, whose address comes from a string resource, in a Custom Tab with
 * the page title shown and the app's primary colour on the toolbar. It serves as the click action
 * for the description link.
 */
package ru.syrivel.lk.addmedcard.documents.proxy.view

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import renrerel.kotlin.fragment.getColor
import ru.avapeter.selfservice.R

internal class PolicyUrlClickAction(private val fragment: Fragment) : () -> Unit {

    override fun invoke() {
        val url = fragment.getString(R.string.add_med_card_proxy_documents)
        val customTabsIntent = CustomTabsIntent.Builder()
        customTabsIntent.setShowTitle(true)
        val customTabsToolbarColor: Int = getColor(R.color.primary, fragment)
        customTabsIntent.setToolbarColor(customTabsToolbarColor)
        customTabsIntent.build().launchUrl(
            fragment.requireContext(),
            Uri.parse(url)
        )
    }

}
