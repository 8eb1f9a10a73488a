/*
 * Login screen that, when opened with a phone and password argument, fills both fields and presses
 * the login button by itself. The argument is read lazily from the fragment's bundle. The
 * auto-login runs only on a fresh creation, not after state is restored, and at most once per
 * fragment instance. Once login is ready, it navigates to home.
 */
package ru.syrivel.lk.auth.login.guest.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.arguments.LoginByMagicLinkArguments
import ru.syrivel.lk.common.login.view.BaseLoginFragment
import ru.syrivel.lk.common.view.phone.PhonePasteFromClipboardInputEditText
import unnamed.LoginViewModel
import unnamed.ViewUtils
import unnamed.getParcelableArgument

class GuestLoginFragment : BaseLoginFragment() {

    override lateinit var viewModel: LoginViewModel

    override val layoutResId: Int = R.layout.fragment_login

    private val loginArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<LoginByMagicLinkArguments>("_ARG_KEY", it) }
    }

    /**
     * Stops a second auto-login if the view is recreated while this fragment instance is kept.
     */
    private var magicLinkApplied = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controlsRaw = loginArguments
        if (controlsRaw != null && savedInstanceState == null && !magicLinkApplied) {
            magicLinkApplied = true
            val controls: LoginByMagicLinkArguments = controlsRaw
            val phone = controls.phone
            val password = controls.password
            requireView().findViewById<TextInputEditText>(R.id.passwordInputEditText)
                .setText(password)
            // The phone field and the login field both get the formatter's output, so they hold
            // the same text.
            val formattedPhone = viewModel.phoneFormatter.format(phone)
            requireView().findViewById<PhonePasteFromClipboardInputEditText>(R.id.phoneInputEditText)
                .setText(formattedPhone)
            // Runs before the click below, so the login field already has the phone when login
            // starts.
            viewModel.loginField.set(formattedPhone)
            //And push loginButton
            requireView().findViewById<AppCompatButton>(R.id.loginButtonView)
                .performClick()
        }
    }

    override fun onLoginScreenReady() {
        // If no nav controller is found, the call chain stops and no navigation happens.
        ViewUtils.findNavController(this)?.navigate(R.id.action_onboarding_to_home)
    }
}
