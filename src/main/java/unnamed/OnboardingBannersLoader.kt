/*
 * Builds the onboarding slide deck from a banners response. Each banner becomes a Slide whose
 * image URL is assembled from the configured settings URL, the onboarding id and the banner's
 * slide id, and whose button comes from the banner's action parameters. mapResponse overrides the
 * base handler's mapping step. It reads endpoints on every call, so the settings URL current at
 * that moment is used.
 */
package unnamed

import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.button.OnboardingButtonNavigationScreen
import unnamed.ButtonLabel.BookingLabel
import unnamed.ButtonLabel.NavigationLabel
import unnamed.ButtonLabel.PlainLabel
import unnamed.ButtonLabel.ServiceSection
import unnamed.ButtonLabel.TextOnlyLabel
import unnamed.SlideDeck.Slide

/**
 * Maps the onboarding banners response to dynamic screen slides. A null data id or null item list
 * gives SlideDeck.EMPTY, while an empty list gives a screen with no slides.
 */
class OnboardingBannersLoader(serviceProxyFactory: ErrorBodyConverter, private val endpoints: ValueHolder16) :
    AbstractResponseHandler<OnboardingBannersResponse, SlideDeck>(serviceProxyFactory) {

    override fun mapResponse(response: OnboardingBannersResponse): SlideDeck {
        // The trailing elvis also catches a null data object, so missing data, a null id or a null
        // item list all end as SlideDeck.EMPTY; only a present list reaches the SlideDeck
        // constructor.
        return response.data?.run {
            // The same Long id is placed in every slide's image URL and also becomes the deck's
            // id.
            id?.toLong()?.let { id ->
                items?.map { banner ->
                    val url = String.format(
                        "%1\$s/banner/mobile/onboardings/%2\$d/slides/%3\$d/image/cached",
                        endpoints.sourceValue.settings.url.toString(), id, banner.slideId
                    )
                    // The format always puts a slash after the settings URL. For a base ending in
                    // a slash, id 7 and slide 3, it gives
                    // base//banner/mobile/onboardings/7/slides/3/image/cached before
                    // fixDoubleSlashesInUrl is applied. A missing actionParams or an unknown
                    // actionType leaves action null. ONLINE_BOOKING always yields a BookingLabel
                    // with no date or time bounds, and NEXT_SLIDE always yields a TextOnlyLabel.
                    Slide(
                        imageUrl = ColorSpaceUtils.fixDoubleSlashesInUrl(url),
                        title = banner.title,
                        subtitle = banner.subtitle,
                        linkUrl = banner.linkUrl,
                        action = banner.actionParams?.let { actionParams ->
                            when (actionParams.actionType) {
                                "SECTION" -> {
                                    // Section codes do not map name for name; for example,
                                    // LAB_RESULTS opens Summary and ARTICLES opens Cuprum. An
                                    // unrecognised section gives no action at all, not a label
                                    // without a target.
                                    when (actionParams.section) {
                                        "PROFILE" -> OnboardingButtonNavigationScreen.Profile
                                        "CONTACTS" -> OnboardingButtonNavigationScreen.Contacts
                                        "LAB_RESULTS" -> OnboardingButtonNavigationScreen.Summary
                                        "MEDICAL_TESTS" -> OnboardingButtonNavigationScreen.Referrals
                                        "CHATS" -> OnboardingButtonNavigationScreen.Chats
                                        "ARTICLES" -> OnboardingButtonNavigationScreen.Cuprum
                                        "RECOMMENDATIONS" -> OnboardingButtonNavigationScreen.Recommendation
                                        "ACTIONS_AND_NEWS" -> OnboardingButtonNavigationScreen.Stories
                                        "PAYMENT" -> OnboardingButtonNavigationScreen.Payments
                                        "MORE" -> OnboardingButtonNavigationScreen.More
                                        "TESTS" -> OnboardingButtonNavigationScreen.Tests
                                        "APPOINTMENTS" -> OnboardingButtonNavigationScreen.Appointments
                                        "FEEDBACK" -> OnboardingButtonNavigationScreen.Feedback
                                        else -> null
                                    }?.let { NavigationLabel(actionParams.buttonText, it) }
                                }
                                "LINK" -> {
                                    // A LINK or PHONE action that lacks its url or phone is
                                    // dropped, and the slide is left without an action.
                                    actionParams.url?.let { PlainLabel(actionParams.buttonText, it) }
                                }
                                "PHONE" -> {
                                    // The phone number is carried in a ServiceSection label.
                                    actionParams.phone?.let { ServiceSection(actionParams.buttonText, it) }
                                }
                                "ONLINE_BOOKING" -> BookingLabel(
                                    text = actionParams.buttonText,
                                    parameters = BookingParameters(
                                        bookingType = actionParams.bookingType,
                                        patientType = actionParams.doctorType,
                                        doctorId = actionParams.doctorId,
                                        speciality = actionParams.speciality,
                                        appointmentType = actionParams.action,
                                        clinicId = actionParams.clinicIds,
                                        dateFrom = null, dateTo = null, timeFrom = null, timeTo = null
                                    )
                                )
                                "NEXT_SLIDE" -> TextOnlyLabel(actionParams.buttonText)
                                else -> null
                            }
                        }
                    )
                }?.let { SlideDeck(id, it) }
            }
        } ?: SlideDeck.EMPTY
    }

}
