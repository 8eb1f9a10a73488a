/*
 * Drives the loading state and redirect handling of the ESIA registration web view for its
 * fragment. Page start shows the loading view and hides the web view, and page finish reverses
 * this. URLs about to load are offered to the fragment's handleRedirectUri before the WebView
 * loads them.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.esia.view.EsiaRegistrationFragment
import ru.syrivel.lk.common.view.widget.ScreenLoadingView
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class EsiaWebViewClient(@JvmField val fragment: EsiaRegistrationFragment) : WebViewClient() {
    
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        esiaLoadingView.setGone()
        esiaWebView.setVisible()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        esiaLoadingView.setVisible()
        esiaWebView.setGone()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The returned Boolean tells the WebView whether the URL was handled here; true stops the
        // WebView's own load.
        return EsiaRegistrationFragment.handleRedirectUri(fragment, request?.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            return EsiaRegistrationFragment.handleRedirectUri(fragment, url)
        }

        // Reached only for a null URL, which leaves the decision to the base WebViewClient.
        return super.shouldOverrideUrlLoading(view, url as String?)
    }

    /**
     * Both views are looked up again on every access, and requireView throws if the fragment has
     * no view.
     */
    private val esiaLoadingView: ScreenLoadingView get() = fragment.requireView().findViewById(R.id.esiaLoadingView) as ScreenLoadingView
    private val esiaWebView: WebView get() = fragment.requireView().findViewById(R.id.esiaWebView) as WebView
}
