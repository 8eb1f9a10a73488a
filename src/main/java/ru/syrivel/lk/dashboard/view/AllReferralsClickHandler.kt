/*
 * Opens the referrals list from the dashboard by building list arguments that mark the dashboard
 * as the analytics source and passing a referrals navigation intent to the fragment's nav host
 * provider.
 */
package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.referrals.list.args.ReferralsListArguments
import unnamed.ResultSupplier
import unnamed.NavigationIntents
import unnamed.findNavHostProvider

class AllReferralsClickHandler(private val fragment: DashboardFragment) : ResultSupplier<Any?> {
    override fun currentValue(): Unit {
        val referralsListFragmentArguments = ReferralsListArguments(
                AnalyticsEventsFactory.ReferralsListSource.DASHBOARD
        )
        // The safe call means nothing happens when no nav host provider is found for the fragment.
        fragment.findNavHostProvider()?.handleIntentData(
                NavigationIntents.referralsIntent(referralsListFragmentArguments)
        )

    }
}
