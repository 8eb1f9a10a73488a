/*
 * Opens one referral from the dashboard. The argument is cast to ReferralModel, its fields are
 * copied into detail arguments with the DASHBOARD open source, and a referrals intent carrying
 * both list and detail arguments goes to the navigation host provider when one exists. Nothing is
 * tracked here, and an argument that is not a ReferralModel throws ClassCastException.
 */
package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel
import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments
import ru.syrivel.lk.referrals.list.args.ReferralsListArguments

import unnamed.NavigationIntents
import unnamed.ValueFunction
import unnamed.ViewUtils

internal class OnViewCreated11(private val fragment: DashboardFragment) : ValueFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val referral = o as ReferralModel
        val referralsListArguments = ReferralsListArguments(AnalyticsEventsFactory.ReferralsListSource.DASHBOARD)
        val type = referral.type
        val id = referral.referralId
        val title = referral.title
        val recommendedDate = referral.recommendedDate
        val source = AnalyticsEventsFactory.ReferralOpenSource.DASHBOARD
        val isDone = referral.isDone
        val organisationId = referral.doctorId
        // The arguments are positional, so this order must match the constructor: id, type, title,
        // doctor id, recommended date, source, done flag.
        val referralDetailArguments = ReferralDetailArguments(id, type, title, organisationId, recommendedDate,
                source, isDone)
        val navHostProvider = ViewUtils.findNavHostProvider(fragment)
        if (navHostProvider != null) {
            navHostProvider.handleIntentData(NavigationIntents.referralsIntent(referralsListArguments, referralDetailArguments))
        }
        return Unit
    }
}
