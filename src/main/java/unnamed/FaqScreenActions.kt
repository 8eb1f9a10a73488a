/*
 * Routes FAQ card callbacks to the right outcome: reactions send a question rating through the
 * fragment's view model, and button clicks open a URL, dial a number, show a patient-selection
 * bottom sheet or navigate elsewhere in the app. Everything it reads, including arguments, the
 * sheet builder, navigation helpers and the view model, comes from the fragment passed in.
 * Navigation uses either the fragment's own nav controller or an enclosing bottom-navigation host.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import renrerel.kotlin.fragment.callPhone
import renrerel.kotlin.fragment.openUrl
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.bottomsheet.patients.PatientSelectionBottomSheetBuilder
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment.Companion as BottomSheets
import ru.syrivel.lk.domain.common.button.FaqNavigationScreen
import ru.syrivel.lk.faq.sections.arguments.FaqArguments
import ru.syrivel.lk.faq.sections.view.FaqFragment
import ru.syrivel.lk.faq.sections.view.compound.FaqQuestionsCardView
import ru.syrivel.lk.home.navigation.HomeNavigationTab

/** Handles reactions to FAQ questions and clicks on their action buttons. */
class FaqScreenActions(val faqFragment: FaqFragment) : FaqQuestionsCardView.ReactionListener {

    /**
     * The branch is chosen by the button's subtype, and a subtype that matches none of these
     * branches is ignored.
     */
    override fun onActionClick(buttonAction: ButtonAction) {
        if (buttonAction is ButtonAction.TextOnlyAction) {
            // Here the subtitle is treated as a URL; when it is null, nothing is opened.
            buttonAction.subtitle?.let(faqFragment::openUrl)
        } else if (buttonAction is ButtonAction.BookingAction) {
            // The sheet argument combines the fragment's ehr list with the button's own
            // parameters.
            val builder: PatientSelectionBottomSheetBuilder = faqFragment.patientSelectionBuilder
            val arguments: FaqArguments = faqFragment.faqArguments
            BottomSheets.show(
                faqFragment,
                builder.buildArgument(
                    arguments.ehrList,
                    buttonAction.parameters
                )
            )
        } else if (buttonAction is ButtonAction.TextWithSubtitleAction) {
            // Here the subtitle is treated as a phone number; when it is null, no call is started.
            buttonAction.subtitle?.let(faqFragment::callPhone)
        } else if (buttonAction is ButtonAction.FaqAction) {
            // A FaqAction without a target screen does nothing.
            val screen: FaqNavigationScreen = buttonAction.screen ?: return
            // Feedback stays inside the FAQ navigation graph, so it never reaches the
            // bottom-navigation mapping below.
            if (screen == FaqNavigationScreen.Feedback) {
                NavHostFragment.findNavController(faqFragment).navigate(
                    R.id.action_faq_to_feedback,
                    null,
                    null,
                    null
                )
            } else {
                val intentData: BottomNavigationIntentData = when (screen) {
                    FaqNavigationScreen.Appointments -> faqFragment.homeNavigation.tabIntent(
                        HomeNavigationTab.APPOINTMENTS.id,
                        emptyList()
                    )
                    // Contacts opens the More tab and then follows the contacts action inside it.
                    FaqNavigationScreen.Contacts -> faqFragment.homeNavigation.moreIntent(
                        singletonListOf(
                            DestinationData(
                                R.id.action_more_to_contacts,
                                null
                            )
                        )
                    )
                    FaqNavigationScreen.Summary -> faqFragment.homeNavigation.summaryIntent(
                        emptyList()
                    )
                    FaqNavigationScreen.Referrals -> faqFragment.homeNavigation.referralsIntent()
                    FaqNavigationScreen.Payments -> faqFragment.homeNavigation.paymentsIntent()
                    FaqNavigationScreen.Profile -> faqFragment.homeNavigation.profileIntent(null)
                    // Feedback is handled above before the bottom navigation is used
                    FaqNavigationScreen.Feedback -> throw IllegalStateException("unreachable code")
                }

                // When no enclosing host is found, the built intent is dropped without navigating.
                val navHostProvider: BottomNavigationHost? = ViewUtils.findNavHostProvider(faqFragment)
                if (navHostProvider != null) {
                    navHostProvider.handleIntentData(intentData)
                }
            }
        }
    }

    /**
     * A bad reaction is sent as false, while onGoodReaction below sends true for the same section
     * and question.
     */
    override fun onBadReaction(sectionName: String, questionName: String) {
        faqFragment.viewModel.sendQuestionRating(sectionName, questionName, false)
    }

    override fun onGoodReaction(sectionName: String, questionName: String) {
        faqFragment.viewModel.sendQuestionRating(sectionName, questionName, true)
    }
}
