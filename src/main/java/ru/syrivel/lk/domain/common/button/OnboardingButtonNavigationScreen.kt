package ru.syrivel.lk.domain.common.button

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screen an onboarding or story button opens. Every subclass is a singleton object, so
 * reference checks such as when branches still match after a parcel round trip.
 */
sealed class OnboardingButtonNavigationScreen : Parcelable {
    @Parcelize object Profile : OnboardingButtonNavigationScreen()
    @Parcelize object Contacts : OnboardingButtonNavigationScreen()
    @Parcelize object Summary : OnboardingButtonNavigationScreen()
    @Parcelize object Referrals : OnboardingButtonNavigationScreen()
    @Parcelize object Chats : OnboardingButtonNavigationScreen()
    @Parcelize object Cuprum : OnboardingButtonNavigationScreen()
    @Parcelize object Recommendation : OnboardingButtonNavigationScreen()
    @Parcelize object Stories : OnboardingButtonNavigationScreen()
    @Parcelize object Payments : OnboardingButtonNavigationScreen()
    @Parcelize object More : OnboardingButtonNavigationScreen()
    @Parcelize object Tests : OnboardingButtonNavigationScreen()
    @Parcelize object Appointments : OnboardingButtonNavigationScreen()
    @Parcelize object Feedback : OnboardingButtonNavigationScreen()
}
