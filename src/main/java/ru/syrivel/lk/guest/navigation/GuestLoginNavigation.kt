package ru.syrivel.lk.guest.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions
import ru.avapeter.selfservice.R
import ru.syrivel.lk.guest.view.GuestFragmentArguments
import ru.syrivel.lk.onboarding.view.args.OnboardingOuterPagerFragmentArguments
import ru.syrivel.lk.onboarding.view.args.OnboardingWelcomeFragmentArguments
import unnamed.BundleFactory.createBundle

/**
 * After a logout from the signed-in app (settings' exit, a refused token refresh): the main graph leaves home for the
 * guest login on its login tab, with the arguments of the lock screen's logout. Without home on the back stack (the app
 * has left it already) nothing happens.
 */
fun NavController.backToGuestLogin() {
    if (runCatching { getBackStackEntry(R.id.authorizedNavigation) }.isFailure) return
    navigate(R.id.onboardingFragment, guestLoginArguments(), navOptions { popUpTo(R.id.authorizedNavigation) { inclusive = true } })
}

/** The onboarding's arguments that open the guest shell on its login tab (the launch screen's route for a new user too). */
fun guestLoginArguments(): Bundle = createBundle(
    "OnboardingOuterPagerFragment_ARG_KEY" to OnboardingOuterPagerFragmentArguments(
        OnboardingWelcomeFragmentArguments(GuestFragmentArguments(GuestNavigationTab.LOGIN.id, false))
    )
)
