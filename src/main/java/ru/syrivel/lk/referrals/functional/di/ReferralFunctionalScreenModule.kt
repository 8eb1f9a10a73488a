/*
 * Creates the ReferralFunctionalViewModel for a fragment, scoped to that fragment through
 * ViewModelProvider with a factory whose single initializer passes in the event tracker.
 */
package ru.syrivel.lk.referrals.functional.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.referrals.functional.view.ReferralFunctionalScreenFragment
import unnamed.SessionService as EventTracker
import unnamed.ReferralFunctionalViewModel
import unnamed.ViewModelFactoryBuilder

class ReferralFunctionalScreenModule private constructor() {

    companion object {
        @JvmStatic
        fun provideViewModel(
            fragment: ReferralFunctionalScreenFragment,
            eventTracker: EventTracker
        ): ReferralFunctionalViewModel = ViewModelFactoryBuilder().apply {
            // ViewModelProvider reuses an instance already stored for the fragment, so this runs
            // only when none exists yet.
            addInitializer(ReferralFunctionalViewModel::class) {
                ReferralFunctionalViewModel(eventTracker)
            }
        }.build()
            .let { ViewModelProvider(fragment, it) }
            .get(ReferralFunctionalViewModel::class.java)

    }
}
