/*
 * Shows a full-screen dialog whose WebView opens the payment URL from the fragment arguments, then
 * reports a payment result to the parent fragment when the dialog closes. onAttach stores the
 * parent as listener if it implements ResultListener. onViewCreated sets up cookies, JavaScript
 * and DOM storage, hands this fragment to a PaymentWebViewClient and loads args.url. onDismiss
 * delivers whatever the public result field holds at that moment, which is Unknown unless
 * something assigned it.
 */
package ru.syrivel.lk.payments.paydialog.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.domain.payments.PaymentExternalResult
import unnamed.PaymentWebViewClient
import unnamed.TokenRetriever

class PayWebviewDialogFragment : BaseDialogAndroidXFragment() {
    interface ResultListener {
        fun onResult(result: PaymentExternalResult)
    }

    override val layoutResId: Int
        get() = R.layout.fragment_pay_web_view

    private var listener: ResultListener? = null

    /**
     * Resolved on first access, in onViewCreated, on the main thread, so no locking is used. It
     * throws IllegalArgumentException when there is no arguments bundle or no entry under
     * _ARG_KEY.
     */
    private val args: PayWebviewArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) as PayWebviewArguments? }
            ?: throw IllegalArgumentException(PayWebviewArguments::class.java.name + " not found in bundle")
    }

    var result: PaymentExternalResult = PaymentExternalResult.Unknown

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null when there is no parent fragment or the parent does not
        // implement ResultListener, and then the result is silently dropped on dismiss.
        listener = parentFragment as? ResultListener
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = view.findViewById<WebView>(R.id.paymentsWebView)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = PaymentWebViewClient(this)
        webView.loadUrl(args.url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is reported before super.onDismiss runs.
        listener?.onResult(result)
        super.onDismiss(dialog)
    }
}
