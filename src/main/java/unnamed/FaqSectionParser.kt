package unnamed

import javax.inject.Inject
import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.button.FaqNavigationScreen

class FaqSectionParser @Inject constructor(
        factory: ServiceProxyFactory,
) : AbstractResponseHandler<SupportFaqResponse, List<Feed>>(factory) {

    override fun mapResponse(response: SupportFaqResponse): List<Feed> {
        val sectionsData = response.sections.orEmpty()

        // A null or empty section list throws IllegalStateException instead of producing an empty
        // feed.
        check(sectionsData.isNotEmpty()) { "Expected at least one section, but none was received" }

        return sectionsData.map { item ->
            val sectionId = item.id
            val sectionName = item.name
            val sectionQuestions = item.questions
            // The hasQuestions flag is passed through as received, not derived from the article
            // list.
            Feed(sectionId,sectionName, sectionQuestions.map { question ->
                val articleId = question.id; val articleAskFeedback = question.askFeedback; val articleQuestion = question.title; val articleAnswer = question.body

                // No button, an unknown action type, or a missing url, phone or section gives a
                // null action. ONLINE_BOOKING always yields an action, with its booking fields
                // passed through as received.
                val action: ButtonAction? = question.button?.let { buttonActionData ->

                    when (buttonActionData.actionType) {
                        "SECTION" -> buttonActionData.section?.let { section ->
                            val screen: FaqNavigationScreen? = when (section) {
                                "MEDICAL_TESTS" -> FaqNavigationScreen.Referrals
                                "APPOINTMENTS" -> FaqNavigationScreen.Appointments
                                "PAYMENT" -> FaqNavigationScreen.Payments
                                "CONTACTS" -> FaqNavigationScreen.Contacts
                                "PROFILE" -> FaqNavigationScreen.Profile
                                "FEEDBACK" -> FaqNavigationScreen.Feedback
                                "LAB_RESULTS" -> FaqNavigationScreen.Summary
                                else -> null
                            }
                            // Section names not listed above give no screen, so no action.
                            screen?.let {
                                ButtonAction.FaqAction(text = buttonActionData.buttonText, screen = it)
                            }
                        }
                        "LINK" -> buttonActionData.url?.let {
                            ButtonAction.TextOnlyAction(text = buttonActionData.buttonText, link = it)
                        }
                        "PHONE" -> buttonActionData.phone?.let { phone ->
                            ButtonAction.TextWithSubtitleAction(text = buttonActionData.buttonText, phone = phone)
                        }
                        "ONLINE_BOOKING" -> ButtonAction.BookingAction(
                            text = buttonActionData.buttonText,
                            parameters = BookingParameters(
                                type = buttonActionData.bookingType,
                                typeDoctor = buttonActionData.doctorType,
                                docId = buttonActionData.doctorId,
                                speciality = buttonActionData.speciality,
                                action = buttonActionData.action,
                                clinicsList = buttonActionData.clinicIds
                            )
                        )
                        else -> null
                    }
                }

                // Article fields are copied without defaults or checks.
                Feed.Article(
                        id = articleId, question = articleQuestion, answer = articleAnswer,
                        needOperatorHelp = articleAskFeedback, action = action
                )
            }, item.hasQuestions)
        }
    }
}
