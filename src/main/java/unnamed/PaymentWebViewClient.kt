/*
 * Intercepts page loads inside a payment web view dialog. A link with the custom scheme sets the
 * dialog's result to Idle, closes it and opens the link externally. A path starting with
 * /payment/success closes it with a Success result carrying the parsed order. Any other URL gets
 * default WebViewClient handling.
 */
package unnamed

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.syrivel.lk.domain.payments.PaymentExternalResult
import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder
import ru.syrivel.lk.payments.paydialog.webview.view.PayWebviewDialogFragment

class PaymentWebViewClient(val fragment: PayWebviewDialogFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The scheme is checked before the path, so a custom-scheme link never reaches the success
        // branch. The result is set before dismiss in both cases.
        return when {
            request?.url?.scheme == "sberpay" -> {
                fragment.result = PaymentExternalResult.Idle
                fragment.dismiss()
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                fragment.requireContext().startActivitySafely(intent, null)
                true
            }
            request?.url?.path.orEmpty().startsWith("/payment/success") -> {
                val successOrder = parseSuccessOrder(request)
                fragment.result = PaymentExternalResult.Success(successOrder)
                fragment.dismiss()
                true
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Prefers orderId; otherwise orderNumber=123 gives SuccessPaymentOrder(null, 123), and a
     * missing or non-numeric value yields null.
     */
    private fun parseSuccessOrder(request: WebResourceRequest?): SuccessPaymentOrder? {
        return request?.url?.let { uri ->
            val orderId = uri.getQueryParameter("orderId")
            if (orderId != null) {
                SuccessPaymentOrder(orderId, null)
            } else {
                uri.getQueryParameter("orderNumber")
                    ?.toLongOrNull()
                    ?.let { SuccessPaymentOrder(null, it) }
            }
        }
    }
}
