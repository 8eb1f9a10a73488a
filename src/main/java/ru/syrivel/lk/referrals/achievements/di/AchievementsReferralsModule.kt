/*
 * Supplies the achievements referrals view model, scoped to the given fragment. A factory builder
 * registers an initializer that builds the queue from the event tracker and arguments.
 * ViewModelProvider then returns the fragment's existing instance or creates one through that
 * factory.
 */
package ru.syrivel.lk.referrals.achievements.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.referrals.achievements.view.AchievementsReferralsFragment
import ru.syrivel.lk.referrals.achievements.view.args.AchievementsReferralsArguments

import unnamed.AchievementsReferralsQueue
import unnamed.EventTracker
import unnamed.ViewModelFactoryBuilder

internal object AchievementsReferralsModule {
    @JvmStatic
    fun provideViewModel(
        args: AchievementsReferralsArguments,
        fragment: AchievementsReferralsFragment,
        eventTracker: EventTracker
    ): AchievementsReferralsQueue {
        val builder = ViewModelFactoryBuilder()
        builder.addInitializer(AchievementsReferralsQueue::class) {
            AchievementsReferralsQueue(
                eventTracker,
                args
            )
        }
        val factory = builder.build()

        // If an instance already exists for this fragment, it is returned and the initializer does
        // not run, so later arguments are not applied.
        return ViewModelProvider(
            fragment,
            factory
        ).get(AchievementsReferralsQueue::class.java)
    }
}
