/*
 * Runs the PIN lock screen: it takes PIN input, shows fingerprint status and lets the user log
 * out. onViewCreated sets up the toolbar, title and keyboard, and onActivityCreated subscribes to
 * three view model streams: screen state, fingerprint state and logout state. A logout tap opens a
 * yes/no dialog, and its positive answer, tagged 10_000, calls logoutAndNavigate. The view model
 * then reports PROGRESS, which shows a blocking progress dialog, and SUCCESS, which hides it and
 * navigates to the login tab. viewModel is lateinit, so it must be assigned before
 * onActivityCreated or before anything reads presenter.
 */
package ru.syrivel.lk.pincode.lockscreen.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.getDrawable
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_pin_code.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.guest.navigation.GuestNavigationTab
import ru.syrivel.lk.guest.view.GuestFragmentArguments
import ru.syrivel.lk.onboarding.view.args.OnboardingOuterPagerFragmentArguments
import ru.syrivel.lk.onboarding.view.args.OnboardingWelcomeFragmentArguments
import ru.syrivel.lk.pincode.common.view.BasePinCodeFragment
import ru.syrivel.lk.pincode.lockscreen.model.LockScreenLogoutState
import unnamed.FingerprintState
import unnamed.LockScreenRunnable
import unnamed.LockScreenState
import unnamed.PinCodeViewModel
import androidx.transition.TransitionManager
import unnamed.createBundle
import unnamed.hideProgressDialog
import unnamed.prepareDialogTransaction
import unnamed.setEndDrawable
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.showProgressDialog

class LockScreenFragment : BasePinCodeFragment<PinCodeViewModel>(), InfoDialogFragment.InfoDialogListener {
    lateinit var viewModel: PinCodeViewModel
    /**
     * The base class reads the view model through this getter, so both it and this class use the
     * same instance.
     */
    override val presenter: PinCodeViewModel get() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.screenState.liveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                when (state) {
                    // The runnable is posted to the root view with a 200 ms delay, so it runs on
                    // the main thread after at least that long.
                    LockScreenState.LoadingState -> requireView().postDelayed(LockScreenRunnable(this), 200L)
                    is LockScreenState.ErrorState -> errorTextView
                        .apply {
                            // Only ErrorState writes text, so every other state leaves the last
                            // error message in place.
                            text = state.message
                        }
                    else -> Unit
                }
            }
        })
        viewModel.uiState.liveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                // A null transition makes TransitionManager use its default automatic transition,
                // which animates the visibility change below.
                TransitionManager.beginDelayedTransition(rootConstraintLayout, null)

                fingerprintTextView
                    .apply {

                        // Idle hides the view and every other state shows it. Loading shows the
                        // accent prompt, Error shows its message in the error color, and any other
                        // state keeps the previous text.
                        setVisibleOrGone(state !is FingerprintState.Idle)
                        if (state == FingerprintState.Loading) {
                            showFingerprintMessage(R.color.second_accent, getString(R.string.pin_code_touch_to_enter))
                        } else if (state is FingerprintState.Error) {
                            showFingerprintMessage(R.color.text_error, state.message)
                        }
                    }
            }
        })
        viewModel.logoutState.liveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                when (state) {
                    LockScreenLogoutState.PROGRESS -> {
                        val message = getString(R.string.logout_dialog_waiting)
                        // The second argument false is passed on every PROGRESS, and SUCCESS hides
                        // the dialog before navigating.
                        this.showProgressDialog(message, false)
                    }
                    LockScreenLogoutState.SUCCESS -> {
                        this.hideProgressDialog()
                        val arguments =
                            OnboardingOuterPagerFragmentArguments(
                                OnboardingWelcomeFragmentArguments(
                                    GuestFragmentArguments(GuestNavigationTab.LOGIN.id, false)
                                )
                            )
                        // The arguments are nested as pager, then welcome, then guest, with the
                        // LOGIN tab id.
                        findNavController().navigate(
                            R.id.action_logout_user_and_get_back_to_login_screen,
                            createBundle("OnboardingOuterPagerFragment_ARG_KEY" to arguments),
                            null,
                            null
                        )
                    }
                    else -> Unit
                }
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            setTitle("")
            setDisplayHomeAsUpEnabled(false)
        }

        // The logout key asks for confirmation first and does not log out directly.
        keyboard.logoutButtonEnabled = true
        keyboard.logoutClickListener = {
            showLogoutDialog()
        }
        titleTextView
            .apply {
                setText(R.string.pin_code_enter)
            }
    }

    private fun showLogoutDialog() {
        val cancelText = getString(R.string.no)
        val okText = getString(R.string.yes)
        val title = getString(R.string.logout_dialog_title)
        val message = getString(R.string.logout_dialog_message)
        // resultCode 10_000 is returned to onPositiveClick, so the two values must stay equal.
        val args = InfoDialogArguments(
            title,
            message,
            null,
            positiveButtonText = okText,
            negativeButtonText = cancelText,
            resultCode = 10_000
        )
        val manager = childFragmentManager
        // If no fragment has the tag, a new one is made through its no-argument constructor by
        // reflection.
        val fragment: Fragment = manager.findFragmentByTag("InfoDialogFragment_TAG")
            ?: InfoDialogFragment::class.java.newInstance()
        // Only add the dialog once, reusing an existing instance with the same tag
        if (fragment is DialogFragment && !fragment.isAdded) {
            val transaction = prepareDialogTransaction(
                fragment,
                createBundle("InfoDialogFragment_ARG_KEY" to args),
                manager
            )
            // Adding under the same tag that was looked up makes repeated taps find the shown
            // dialog and skip it.
            transaction.add(fragment, "InfoDialogFragment_TAG")
            transaction.commit()
        }
    }

    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            // Only the logout dialog's code is handled here, and any other code is ignored.
            10_000 -> viewModel.logoutAndNavigate()
        }
    }

    /**
     * Answering no or dismissing the dialog leaves the lock screen as it is.
     */
    override fun onNegativeClick(requestCode: Int) {
    }

    override fun onDismissed(requestCode: Int) {
    }

    override fun onStart() {
        // The analytics listener is set again on every start, before the base class's onStart
        // runs.
        viewModel.router.setListener(AnalyticsEventsFactory.lockScreen)
        super.onStart()
    }

    override fun onBackPressed(): Boolean {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity. Returning true consumes the back press, so the user can't go back past the
        // lock screen.
        activity?.finishAffinity()
        return true
    }

    /**
     * The color is resolved once and used for both the icon tint and the text. If the drawable is
     * null, no tint is applied and null is passed as the end drawable.
     */
    fun showFingerprintMessage(colorId: Int, text: String) {
        val color = getColor(colorId)
        val drawable = getDrawable(R.drawable.ic_fingerprint)?.apply {
            setTint(color)
        }
        fingerprintTextView.apply {
            setEndDrawable(drawable)
            setText(text)
            setTextColor(color)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
