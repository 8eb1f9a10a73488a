/*
 * Runs a registration flow inside a WebView and shows its outcome. URLs emitted by the view
 * model's errorValue are loaded into the WebView. The companion's handleRedirectUri takes this
 * fragment and a URL, and turns a matching redirect into an API request whose result goes to view
 * model callbacks. Observers of itemsState and textValue replace the WebView with a success panel
 * or a contact panel. Tearing down the view clears WebView cookies and destroys the WebView.
 */
package ru.syrivel.lk.auth.registration.esia.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.findNavController
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.widget.ScreenLoadingView
import ru.syrivel.lk.common.view.widget.ZeroDataView
import unnamed.AppointmentRegistrationViewModel
import unnamed.ContactState
import unnamed.EsiaWebViewClient
import unnamed.Outcome3
import unnamed.SpannableActionData
import unnamed.dialPhone
import unnamed.isNotNullOrBlank
import unnamed.sendEmail
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class EsiaRegistrationFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    companion object {

        /**
         * Returns true only when the URL contains "registration/esia" and has non-blank code and
         * state, or a non-blank error. For example, ".../registration/esia?code=a&state=b" starts
         * a request and returns true. A URL with code but no state returns false and starts
         * nothing.
         */
        fun handleRedirectUri(esiaRegistrationFragment: EsiaRegistrationFragment, url: String): Boolean {
            val uri = Uri.parse(url)
            val isCode = uri.getQueryParameter("code").isNotNullOrBlank()
            val isState = uri.getQueryParameter("state").isNotNullOrBlank()
            val isError = uri.getQueryParameter("error").isNotNullOrBlank()
            return if (uri.toString().contains("registration/esia") && (isCode && isState || isError)) {
                    val viewModel = esiaRegistrationFragment.viewModel
                    // The whole URL, query included, is sent. The work subscribes on
                    // referralSource and results arrive on appointmentSource.
                    val request = viewModel.interactor.api.sendRegistrationRequest(uri.toString())
                        .subscribeOn(viewModel.schedulers.referralSource)
                        .observeOn(viewModel.schedulers.appointmentSource)
                    // success and error callbacks of the view model
                    val observer = ConsumerSingleObserver<Any?>({ viewModel.onRegistrationOutcome(it as Outcome3) }, viewModel::onEsiaError)
                    request.subscribe(observer)
                    // ConsumerSingleObserver is itself a Disposable, so the live subscription is
                    // what gets handed to untilCleared.
                    viewModel.untilCleared(observer)
                    true
                } else false
        }
    }

    override val layoutResId = R.layout.fragment_registration_esia

    /**
     * Must be assigned before onActivityCreated or handleRedirectUri runs, since both read it and
     * an unset lateinit throws.
     */
    lateinit var viewModel: AppointmentRegistrationViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each non-null URL reloads the WebView, and null emissions are ignored.
        viewModel.errorValue.observe(viewLifecycleOwner) {
            it?.let { url ->
                loadWebView(url)
            }
        }

        viewModel.itemsState.state.observe(viewLifecycleOwner) { state ->
            state?.let {
                // Any non-null state hides the WebView first, so the result panel takes its place.
                requireView().findViewById<WebView>(R.id.esiaWebView).setGone()
                when (it) {
                    // Empty shows the success panel, and its back button navigates to
                    // authorization.
                    ContactState.Empty -> {
                        requireView().findViewById<LinearLayoutCompat>(R.id.esiaRegistrationSuccessfulRootView)
                            .setVisible()
                        requireView().findViewById<AppCompatButton>(R.id.registrationSuccessfulBackButton)
                            .setOnClick { findNavController().navigate(R.id.action_go_to_authorization) }
                    }
                    is ContactState.Contact -> {
                        // The loading view is hidden so that only the contact panel remains
                        // visible.
                        requireView().findViewById<ScreenLoadingView>(R.id.esiaLoadingView).setGone()
                        val contactView = requireView().findViewById<ZeroDataView>(R.id.esiaRegistrationErrorView)
                        contactView.setVisible()
                        val contactData = mutableListOf<SpannableActionData>()
                        val phone = it.phone
                        // The phone action is added only for a non-blank phone, while the email
                        // action is always added, so the list holds one or two entries.
                        if (phone.isNotNullOrBlank()) {
                            contactData.add(SpannableActionData(phone, { requireContext().dialPhone(phone) }, R.string.phone_number_pattern))
                        }
                        contactData.add(SpannableActionData(getString(R.string.registration_error_title_text_feedback_pattern), { requireContext().sendEmail(it.email) }, null))
                        contactView.setContent(R.drawable.ic_zero_data_service_error, R.string.registration_error_title, R.string.registration_error_title_text_pattern, R.string.registration_documents_error_back_to_registration, null, contactData)
                        // Set after setContent, so contactName is what the title finally shows.
                        contactView.titleTextView.text = it.contactName
                        // Returns to the previous screen rather than navigating forward.
                        contactView.button.setOnClick {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        // The success text view is looked up inside the success layout, and null text is ignored.
        viewModel.textValue.observe(viewLifecycleOwner) { itText ->
            itText?.let {
                requireView().findViewById<View>(R.id.esiaRegistrationSuccessfulLayout)
                    .findViewById<AppCompatTextView>(R.id.registrationSuccessfulTextView).text = itText
            }
        }
    }

    /**
     * Positive and negative clicks have no effect here.
     */
    override fun onPositiveClick(requestCode: Int) = Unit
    override fun onNegativeClick(requestCode: Int) = Unit

    /**
     * Only code 140519 pops the back stack, and any other code is ignored.
     */
    override fun onDismissed(code: Int) {
        when (code) {
            140519 ->
                findNavController().popBackStack()
        }
    }

    /**
     * The client gets a reference to this fragment, so it stays tied to the fragment for as long
     * as the WebView lives.
     */
    private fun loadWebView(url: String) {
        requireView().findViewById<WebView>(R.id.esiaWebView).apply {
            @Suppress("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            webViewClient = EsiaWebViewClient(this@EsiaRegistrationFragment)
            loadUrl(url)
        }
    }

    /**
     * Cookies are cleared and the WebView destroyed before super.onDestroyView, while requireView
     * still returns the view. On API 22 and above, flush persists the removal.
     */
    override fun onDestroyView() {
        val context = requireContext()
        // Remove all WebView cookies
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            // On older APIs the removal runs between startSync and stopSync, and sync then forces
            // it to storage.
            val cookieSyncMngr = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
        requireView().findViewById<WebView>(R.id.esiaWebView).destroy()
        super.onDestroyView()
    }
}
