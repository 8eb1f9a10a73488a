package ru.syrivel.lk.auth

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.tests.SignedIn

/** The password recovery tests' common walk: from the guest login with a typed phone to the recovery's SMS code dialog. */
object PasswordRecoverySteps {

    /** Types the phone on the guest login, taps "forgot password" and confirms the recovery screen; returns it once its SMS code dialog shows. */
    fun askSmsCode(activity: FragmentActivity): Fragment {
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = StartApp.shownFragments(activity).last() as GuestLoginFragment
        SignedIn.typePhone(login, SignedIn.PHONE_DIGITS)
        ShownViews.tap(activity, login.requireView().findViewById<View>(R.id.recoverPasswordButtonView))
        // The screen class is internal to the app: it is named, not imported.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "PasswordRecoveryFragment" }
        val recovery = StartApp.shownFragments(activity).last()
        ShownViews.tap(activity, R.id.menu_item_confirm)
        StartApp.settle(activity) { recovery.childFragmentManager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG") != null }
        return recovery
    }
}
