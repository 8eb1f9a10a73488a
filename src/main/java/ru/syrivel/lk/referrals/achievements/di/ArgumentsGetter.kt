/*
 * Works as a no-argument function that reads the achievements referrals arguments from a
 * fragment's arguments bundle whenever it is invoked.
 */
package ru.syrivel.lk.referrals.achievements.di

import androidx.fragment.app.Fragment

import ru.syrivel.lk.referrals.achievements.view.AchievementsReferralsFragment
import ru.syrivel.lk.referrals.achievements.view.args.AchievementsReferralsArguments

import unnamed.TokenRetriever

internal class ArgumentsGetter(
    private val fragment: Fragment,
    private val achievementsReferralsFragment: AchievementsReferralsFragment
) : () -> AchievementsReferralsArguments {
    /**
     * Throws IllegalArgumentException when the bundle is null or the lookup yields null. The
     * bundle comes from achievementsReferralsFragment, and the lookup also receives the fragment
     * field.
     */
    override fun invoke(): AchievementsReferralsArguments =
        achievementsReferralsFragment.arguments?.let {
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) as AchievementsReferralsArguments?
        } ?: throw IllegalArgumentException("${AchievementsReferralsArguments::class.java.name} not found in bundle")
}
