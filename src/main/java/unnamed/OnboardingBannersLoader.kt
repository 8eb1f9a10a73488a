package unnamed

import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.button.OnboardingButtonNavigationScreen
import unnamed.DynamicScreenData.ScreenItem
import unnamed.SlideButton.BookingLabel
import unnamed.SlideButton.NavigationLabel
import unnamed.SlideButton.PlainLabel
import unnamed.SlideButton.ServiceSection
import unnamed.SlideButton.TextOnlyLabel

/**
 * Maps the onboarding banners response to dynamic screen slides. A null data id or null item list
 * gives DynamicScreenData.EMPTY, while an empty list gives a screen with no slides.
 */
class OnboardingBannersLoader(serviceProxyFactory: ServiceProxyFactory, private val endpoints: ValueHolder16) :
    AbstractResponseHandler<OnboardingBannersResponse>(serviceProxyFactory) {

    override fun mapResponse(response: OnboardingBannersResponse): DynamicScreenData {
        return response.data.run {
            id?.toLong()?.let { id ->
                items?.map { banner ->
                    val url = String.format(
                        "%1\$s/banner/mobile/onboardings/%2\$d/slides/%3\$d/image/cached",
                        endpoints.sourceValue.config.urlBase64.toString(), id, banner.slideId
                    )
                    // The image URL is built from the endpoint base, the onboarding id and the
                    // slide id. For id 5 and slide 7 it ends in
                    // "/banner/mobile/onboardings/5/slides/7/image/cached". It then goes through
                    // fixDoubleSlashesInUrl before use.
                    ScreenItem(
                        imageUrl = ColorSpaceUtils.fixDoubleSlashesInUrl(url),
                        title = banner.title,
                        text = banner.subtitle,
                        pageUrl = banner.linkUrl,
                        click = banner.actionParams?.let { actionParams ->
                            when (actionParams.actionType) {
                                "SECTION" -> {
                                    // An unknown section code maps to null, so the slide gets no
                                    // button rather than a wrong screen. An unknown action type
                                    // behaves the same way.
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
                                    // A LINK action without a url gives no button.
                                    actionParams.url?.let { PlainLabel(actionParams.buttonText, it) }
                                }
                                "PHONE" -> {
                                    // A PHONE action without a phone gives no button.
                                    // ONLINE_BOOKING always gives one and passes its fields
                                    // through even when they are null.
                                    actionParams.phone?.let { ServiceSection(actionParams.buttonText, it) }
                                }
                                "ONLINE_BOOKING" -> BookingLabel(
                                    caption = actionParams.buttonText,
                                    params = BookingParameters(
                                        type = actionParams.bookingType,
                                        patientType = actionParams.doctorType,
                                        doctorId = actionParams.doctorId,
                                        specialityCode = actionParams.speciality,
                                        action = actionParams.action,
                                        clinicCodes = actionParams.clinicIds
                                    )
                                )
                                "NEXT_SLIDE" -> TextOnlyLabel(actionParams.buttonText)
                                else -> null
                            }
                        }
                    )
                }?.let { DynamicScreenData(id, it) }
            }
        } ?: DynamicScreenData.EMPTY
    }

}
