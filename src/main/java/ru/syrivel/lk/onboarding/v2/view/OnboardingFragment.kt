/*
 * Shows a full-screen dialog of up to four onboarding pages, all held in one layout. Each page's
 * main button fades its page out, fades the next one in, and logs an open event through
 * eventTracker. Each page's dismiss button logs a close event and calls dismissOnboarding, which
 * leads to onDismiss notifying the parent fragment through OnboardingCallback. Page 3 either moves
 * on to page 4 or, below Android 13, closes the dialog. Page 4 launches the notifications
 * permission request instead of closing directly.
 */
package ru.syrivel.lk.onboarding.v2.view

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView

import javax.inject.Inject

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.activity.results.permissions.notifications.notificationsChannelPermission
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.dashboard.view.BannerProgressBarView
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender

import unnamed.GetMainEhrUseCase
import unnamed.OnboardingPermissionCallback
import unnamed.SessionService
import unnamed.fadeInDefault
import unnamed.fadeOut
import unnamed.getColor
import unnamed.setOnClick

class OnboardingFragment : BaseDialogAndroidXFragment() {

    override val layoutResId: Int = R.layout.fragment_onboarding

    /**
     * Built from this fragment and an OnboardingPermissionCallback that also receives it; both
     * page 4 buttons launch it through launch().
     */
    private val pushNotificationsPermissionRequest by notificationsChannelPermission(this, OnboardingPermissionCallback(this))

    @Inject lateinit var getMainEhrUseCase: GetMainEhrUseCase
    @Inject lateinit var eventTracker: SessionService

    /**
     * Set only in onAttach, and only when the parent fragment implements OnboardingCallback;
     * otherwise it stays null and onDismiss notifies no one.
     */
    var callback: OnboardingCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? OnboardingCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logs the first page's open event when the views are built; every later page logs its own
        // open event from the button that leads to it.
        eventTracker.setListener(AnalyticsEventsFactory.onboardingOpen(AnalyticsEventsFactory.OnboardingPageEvent.FIRST))

        with(requireView().findViewById<View>(R.id.onboardingView1)) {
            // If getEhrModel returns null, the greeting keeps whatever text the layout gives it.
            getMainEhrUseCase.getEhrModel()?.let { model ->
                findViewById<AppCompatTextView>(R.id.onboarding1GreetingTextView).text = getString(R.string.onboarding_welcome, model.firstName)
            }
            // The fourth page, which asks for notifications permission, exists only on Android
            // 13+, so the bar count is 4 there and 3 below; currentProgress is the page number,
            // e.g. page 2 on Android 12 fills 2 of 3 bars.
            findViewById<BannerProgressBarView>(R.id.onboarding1ProgressBarView).buildProgressBars(
                progressBarCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 4 else 3,
                currentProgress = 1,
                progressColor = getColor(R.color.main_blue),
                progressBackgroundColor = getColor(R.color.white),
                progressBarScale = 1.0F)
            // The old page fades out over 150 ms while the next fades in, so for a moment both can
            // be on screen.
            findViewById<CardView>(R.id.onboarding1GreetingButton).setOnClick {
                requireView().findViewById<View>(R.id.onboardingView1).fadeOut(150L)
                requireView().findViewById<View>(R.id.onboardingView2).fadeInDefault()
                eventTracker.setListener(AnalyticsEventsFactory.onboardingOpen(AnalyticsEventsFactory.OnboardingPageEvent.SECOND))
            }
            findViewById<ImageButton>(R.id.onboarding1DismissButton).setOnClick {
                eventTracker.setListener(AnalyticsEventsFactory.onboardingClose(AnalyticsEventsFactory.OnboardingPageEvent.FIRST))
                dismissOnboarding()
            }
        }

        with(requireView().findViewById<View>(R.id.onboardingView2)) {
            getMainEhrUseCase.getEhrModel()?.let { model ->
                if (model.gender == PatientGender.MALE) {
                    val innerAnimationView = findViewById<LottieAnimationView>(R.id.onboarding2ImageView)
                    innerAnimationView.setAnimation(R.raw.onboarding_page_2_animation_boy)
                }
            }
            findViewById<BannerProgressBarView>(R.id.onboarding2ProgressBarView).buildProgressBars(
                progressBarCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 4 else 3,
                currentProgress = 2,
                progressColor = getColor(R.color.main_blue),
                progressBackgroundColor = getColor(R.color.white),
                progressBarScale = 1.0F)
            // Ends with Unit so the lambda's type is () -> Unit and not the result of the last
            // call.
            val goToNextPageAction = {
                requireView().findViewById<View>(R.id.onboardingView2).fadeOut(150L)
                requireView().findViewById<View>(R.id.onboardingView3).fadeInDefault()
                eventTracker.setListener(AnalyticsEventsFactory.onboardingOpen(AnalyticsEventsFactory.OnboardingPageEvent.THIRD))
                Unit
            }
            // Only this button uses goToNextPageAction.
            findViewById<AppCompatButton>(R.id.onboarding2Button).setOnClick { goToNextPageAction() }
            findViewById<ImageButton>(R.id.onboarding2DismissButton).setOnClick {
                eventTracker.setListener(AnalyticsEventsFactory.onboardingClose(AnalyticsEventsFactory.OnboardingPageEvent.SECOND))
                dismissOnboarding()
            }
        }

        with(requireView().findViewById<View>(R.id.onboardingView3)) {
            with(findViewById<AppCompatButton>(R.id.onboarding3HoorayButton)) {
                setOnClick {
                    // The notifications permission page exists only on Android 13+
                    val sdkAchieved = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    // Below Android 13, the page has no successor, so the button closes the dialog
                    // without logging a close event, unlike the dismiss button.
                    if (sdkAchieved) {
                        requireView().findViewById<View>(R.id.onboardingView3).fadeOut(150L)
                        requireView().findViewById<View>(R.id.onboardingView4).fadeInDefault()
                        eventTracker.setListener(AnalyticsEventsFactory.onboardingOpen(AnalyticsEventsFactory.OnboardingPageEvent.FOURTH))
                    } else {
                        dismissOnboarding()
                    }
                }
            }
            findViewById<BannerProgressBarView>(R.id.onboarding3ProgressBarView).buildProgressBars(
                progressBarCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 4 else 3,
                currentProgress = 3,
                progressColor = getColor(R.color.main_blue),
                progressBackgroundColor = getColor(R.color.white),
                progressBarScale = 1.0F)
            findViewById<ImageButton>(R.id.onboarding3DismissButton).setOnClick {
                eventTracker.setListener(AnalyticsEventsFactory.onboardingClose(AnalyticsEventsFactory.OnboardingPageEvent.THIRD))
                dismissOnboarding()
            }
        }

        with(requireView().findViewById<View>(R.id.onboardingView4)) {
            findViewById<BannerProgressBarView>(R.id.onboarding4ProgressBarView).buildProgressBars(
                progressBarCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 4 else 3,
                currentProgress = 4,
                progressColor = getColor(R.color.main_blue),
                progressBackgroundColor = getColor(R.color.white),
                progressBarScale = 1.0F)
            // Neither page 4 button calls dismissOnboarding itself.
            findViewById<AppCompatButton>(R.id.onboarding_4_ActionButton_bottom).setOnClick {
                pushNotificationsPermissionRequest.launch()
            }
            findViewById<ImageButton>(R.id.onboarding4DismissButton).setOnClick {
                // The dismiss button launches the same permission request as the action button,
                // then logs the close event for the fourth page.
                pushNotificationsPermissionRequest.launch()
                eventTracker.setListener(AnalyticsEventsFactory.onboardingClose(AnalyticsEventsFactory.OnboardingPageEvent.FOURTH))
            }
        }
    }

    /**
     * setStyle runs in onCreate, before DialogFragment builds its dialog, so the full-screen style
     * reaches the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when no dialog was created, and then the window setup is skipped. By
        // onStart the window exists, so the match-parent size and animations take effect.
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        }
    }

    /**
     * Reports completion before the base class handles the dismissal. This runs for
     * dismissOnboarding and for any other dismissal that reaches this listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callback?.onOnboardingFinished();
        super.onDismiss(dialog)
    }

    /**
     * Closes the onboarding; onDismiss then notifies the parent.
     */
    fun dismissOnboarding() = dismiss()

    /**
     * Implemented by the parent fragment that hosts the onboarding; onOnboardingFinished is called
     * once per dismissal.
     */
    interface OnboardingCallback {
        fun onOnboardingFinished()
    }

}
