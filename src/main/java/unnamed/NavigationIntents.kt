/*
 * Builds BottomNavigationIntentData values that switch to a home tab and then open a chain of
 * destinations. Every builder ends in tabIntent, which always passes true to TabSwitchData and
 * marks the intent as in the authorized graph. The summary, more and make-appointment helpers only
 * choose the tab id. The feature builders assemble destination lists, putting arguments into
 * bundles under a key per fragment.
 */
package unnamed

import android.os.Bundle
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.navigation.BackNavigationIntent
import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments
import ru.syrivel.lk.referrals.list.args.ReferralsListArguments
import ru.syrivel.lk.settings.arguments.SettingsArguments

object NavigationIntents {

    /**
     * The recommendations action always comes first, then the caller's destinations in the given
     * order; with no arguments only recommendations is opened.
     */
    fun withRecommendations(vararg datas: DestinationData): BottomNavigationIntentData {
        return moreIntent(
            singletonListOf(DestinationData(R.id.action_more_to_recommendations, null)) + datas
        )
    }

    fun referralsIntent(
        referralsListArguments: ReferralsListArguments? = null,
        detailFragment: ReferralDetailArguments? = null
    ): BottomNavigationIntentData {
        val destinations = mutableListOf<DestinationData>()
        // The list destination is always added, but its bundle is null when no list arguments are
        // passed.
        val r = DestinationData(
            R.id.action_summary_to_referrals,
            referralsListArguments?.let { BundleFactory.create("ReferralsListFragment_ARG_KEY" to it) }
        )
        destinations.add(r)
        // The detail screen follows the list only when detail arguments are given.
        detailFragment?.let {
            destinations.add(
                DestinationData(
                    R.id.referralDetailFragment,
                    BundleFactory.create("ReferralDetailFragment_ARG_KEY" to detailFragment)
                )
            )
        }
        // summaryIntent adds summaryFragment after these, so the final order is referrals, the
        // optional detail, then summary.
        return summaryIntent(destinations)
    }

    /**
     * The bundle is passed through unchanged and may be null.
     */
    fun loyaltyProgramIntent(arguments: Bundle?) = moreIntent(
        singletonListOf(DestinationData(R.id.action_more_to_loyalty_program, arguments))
    )

    fun makeAppointmentIntent(destinations: List<DestinationData>) = tabIntent(
        tabId = HomeNavigationTab.MAKE_APPOINTMENT.id,
        afterTabScreenDestinations = destinations
    )

    /**
     * summaryFragment is appended after the caller's destinations, so it is always the last entry,
     * even for an empty list.
     */
    fun summaryIntent(afterSummaryScreenDestinations: List<DestinationData>) = tabIntent(
        tabId = HomeNavigationTab.SUMMARY.id,
        afterTabScreenDestinations = afterSummaryScreenDestinations +
            singletonListOf(DestinationData(R.id.summaryFragment, null))
    )

    fun moreIntent(destinations: List<DestinationData>) = tabIntent(
        tabId = HomeNavigationTab.MORE.id, afterTabScreenDestinations = destinations
    )

    fun tabIntent(
        tabId: Int,
        afterTabScreenDestinations: List<DestinationData>
    ) = BottomNavigationIntentData(
        tabId = TabSwitchData(tabId, true),
        destinations = afterTabScreenDestinations,
        inAuthorizedGraph = true
    )

    fun paymentsIntent(): BottomNavigationIntentData {
        val list = singletonListOf(DestinationData(R.id.action_more_to_payments, null))
        return moreIntent(list)
    }

    fun profileIntent(block: (TabBuilder.() -> Unit)? = null): BottomNavigationIntentData {
        // The block is optional; if it is absent or leaves tab null, the settings arguments carry
        // a null back-navigation intent.
        val tab = TabBuilder().apply { block?.invoke(this) }.tab
        // A non-null tab is wrapped in a BackNavigationIntent through the constructor reference.
        val arguments = SettingsArguments(intent = tab?.let(::BackNavigationIntent))
        val bundle = BundleFactory.create("SettingsFragment_ARG_KEY" to arguments)
        return moreIntent(singletonListOf(DestinationData(R.id.action_more_to_profile, bundle)))
    }
}
