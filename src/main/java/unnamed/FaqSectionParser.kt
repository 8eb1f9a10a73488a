/*
 * Turns a support FAQ response into a list of Feed sections, each holding its questions as
 * Feed.Article items, with sections and questions kept in response order. A question's askFeedback
 * flag is stored as pinned. Its optional button is mapped by action type into a ButtonAction,
 * which becomes the article's owner. Unsupported types or missing fields leave the owner null.
 */
package unnamed

import javax.inject.Inject
import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.button.FaqNavigationScreen

class FaqSectionParser @Inject constructor(
        factory: ServiceProxyFactory,
) : AbstractResponseHandler<SupportFaqResponse, List<Feed>>(factory) {

    override fun mapResponse(response: SupportFaqResponse): List<Feed> {
        val sectionsData = response.sections.orEmpty()

        // A null sections list is treated as empty, so both cases fail here with
        // IllegalStateException rather than returning an empty feed.
        check(sectionsData.isNotEmpty()) { "Expected at least one section, but none was received" }

        return sectionsData.map { item ->
            val sectionId = item.recordId
            val sectionName = item.name
            val sectionQuestions = item.questions
            // The section's support value is passed through unchanged as the last Feed argument; a
            // null name becomes an empty string.
            Feed(sectionId,sectionName.orEmpty(), sectionQuestions.orEmpty().map { question ->
                val articleId = question.recordId; val articleAskFeedback = question.askFeedback; val articleQuestion = question.title.orEmpty(); val articleAnswer = question.body.orEmpty()

                // SECTION, LINK and PHONE give null when their value is missing; ONLINE_BOOKING
                // always yields a BookingAction, with booking fields taken as-is from the button
                // and the date and time bounds left null.
                val action: ButtonAction? = question.button?.let { buttonActionData ->

                    when (buttonActionData.getActionType()) {
                        "SECTION" -> buttonActionData.getSection()?.let { section ->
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
                            // Only the seven listed section codes produce an action; e.g. PAYMENT
                            // with no button text gives FaqAction(text = "", screen = Payments),
                            // while any other code gives null.
                            screen?.let {
                                ButtonAction.FaqAction(text = buttonActionData.getButtonText().orEmpty(), screen = it)
                            }
                        }
                        "LINK" -> buttonActionData.getUrl()?.let {
                            // The LINK url is stored in the subtitle field, and missing button
                            // text becomes an empty string.
                            ButtonAction.TextOnlyAction(text = buttonActionData.getButtonText().orEmpty(), subtitle = it)
                        }
                        "PHONE" -> buttonActionData.getPhone()?.let { phone ->
                            ButtonAction.TextWithSubtitleAction(text = buttonActionData.getButtonText().orEmpty(), subtitle = phone)
                        }
                        "ONLINE_BOOKING" -> ButtonAction.BookingAction(
                            text = buttonActionData.getButtonText().orEmpty(),
                            parameters = BookingParameters(
                                bookingType = buttonActionData.getBookingType(),
                                patientType = buttonActionData.getDoctorType(),
                                doctorId = buttonActionData.getDoctorId(),
                                speciality = buttonActionData.getSpeciality(),
                                appointmentType = buttonActionData.getAction(),
                                clinicId = buttonActionData.getClinicIds(), dateFrom = null, dateTo = null, timeFrom = null, timeTo = null
                            )
                        )
                        else -> null
                    }
                }

                // Article fields are copied without checks; a missing title or body becomes empty.
                Feed.Article(
                        id = articleId, title = articleQuestion, body = articleAnswer,
                        pinned = articleAskFeedback, owner = action
                )
            }, item.support)
        }
    }
}
