/*
 * Performs one of three bundled actions on each emitted value, picked by type, with first, second
 * and the emitted object cast to the types that action needs; a mismatched value makes the cast
 * throw. Type 0 gates bottom-navigation intent data on the user's authorization. Type 1 turns
 * loaded onboarding slides into a single full-screen story group posted to the controller. Any
 * other type forwards a string and a long to TelemedRoomViewModel.sendUserConnected.
 */
package unnamed

import io.reactivex.functions.Consumer
import java.net.MalformedURLException
import org.json.JSONException
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup
import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking
import ru.syrivel.lk.fullscreenstories.common.model.StoryBookingParams
import ru.syrivel.lk.fullscreenstories.common.model.StoryNavigation
import ru.syrivel.lk.fullscreenstories.common.model.StoryOpenUrl
import ru.syrivel.lk.fullscreenstories.common.model.StoryPhoneCall
import ru.syrivel.lk.fullscreenstories.common.model.StoryShowNext
import ru.syrivel.lk.guest.navigation.GuestNavigationTab
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel

class ScreenActionConsumer(val type: Int, val first: Any?, val second: Any?) :
    Consumer<Any?> {

    // The type selects which of the bundled actions this consumer performs.
    @Throws(MalformedURLException::class, JSONException::class)
    override fun accept(obj: Any?) {
        when (type) {
            0 -> {
                val data = first as BottomNavigationIntentData
                val handler = second as BottomNavigationHandler
                val isUserAuthorized = obj as Boolean

                val isLoginBundle = data.tabId?.navigationTabId == GuestNavigationTab.LOGIN.id

                // Only two of the four flag combinations act: authorized with a non-login tab
                // navigates, and unauthorized with the login tab dispatches. An authorized user
                // with the login tab, or an unauthorized one with another tab, gets nothing.
                when {
                    isUserAuthorized && !isLoginBundle -> handler.navigate(data)
                    !isUserAuthorized && isLoginBundle -> {
                        val currentFragmentManager = handler.fragmentManager
                        // Without a fragment manager the dispatch is skipped, and it also needs a
                        // tab id or at least one destination to act on.
                        currentFragmentManager?.let {
                            if (data.tabId != null || data.destinations.isNotEmpty()) {
                                BottomNavigationHandler.dispatchToVisibleFragment(data, it)
                            }
                        }
                    }
                }
            }
            1 -> {
                val controller = first as DynamicOnboardingController
                val screen = second as OnboardingDynamicScreen
                val screenData = obj as SlideDeck
                // The screen is marked shown before the checks below, so it counts as shown even
                // when nothing is displayed.
                controller.onboardingDynamicStorage.markShown(screen)
                val version = screenData.version
                val slides = screenData.slides
                // A version of -1 or an empty slide list ends here, so neither the banner-viewed
                // mark nor navigation happens.
                if (version == -1L || slides.isEmpty()) {
                    return
                }
                // Marks the banner viewed for this version on the referralSource scheduler; the
                // navigation below is posted without waiting for its result.
                val markViewed = controller.markOnboardingAsViewedUseCase.repository.markBannerViewed(version)
                    .subscribeOn(controller.schedulers.referralSource)
                // The subscription is registered with the controller rather than left
                // unreferenced; a failure is only printed.
                controller.register(markViewed.subscribe({}, { it.printStackTrace() }))
                val floatValue = slides.size
                // Capacity is the slide count because exactly one story is added per slide, in
                // slide order.
                val stories = ArrayList<FullScreenStory>(floatValue)
                for (slide in slides) {
                    val buttonLabel = slide.action
                    val button = buttonLabel
                    // Each label kind maps to one story action, and a null or unlisted action
                    // gives a story with no action. PlainLabel, ServiceSection and NavigationLabel
                    // require their subtext, subtitle or screen to be non-null, or the !! throws
                    // out of accept.
                    val action: StoryAction? = when (button) {
                        is ButtonLabel.PlainLabel -> {
                            StoryOpenUrl(button.subtext!!, null)
                        }

                        is ButtonLabel.ServiceSection -> {
                            StoryPhoneCall(button.subtitle!!, null)
                        }

                        is ButtonLabel.NavigationLabel -> {
                            StoryNavigation(button.screen!!, null)
                        }

                        is ButtonLabel.TextOnlyLabel -> {
                            StoryShowNext(null)
                        }

                        is ButtonLabel.BookingLabel -> {
                            val parameters = button.parameters
                            val doctorId = parameters?.doctorId
                            val categoryType = AppointmentCategoryTypeModel.OFFLINE
                            // Story booking is always an offline first appointment; only the
                            // doctor id comes from the slide, and it is null when parameters are
                            // missing.
                            val bookingAppointmentType = BookingAppointmentType("FIRST", null, categoryType)

                            val bookingParams = StoryBookingParams(mode = categoryType, doctorId = doctorId, type = bookingAppointmentType)
                            StoryBooking(bookingParams, null)
                        }

                        else -> {
                            null
                        }
                    }

                    // A missing subtitle, image URL, button text or background path becomes an empty
                    // string.
                    val story: FullScreenStory = FullScreenStory.OnboardingStory(
                        slide.title ?: "",
                        slide.subtitle ?: "",
                        slide.action?.text ?: "",
                        slide.linkUrl,
                        action,
                        StoryBackground.TokenizedRemoteImage(slide.imageUrl ?: ""),
                        null
                    )
                    stories.add(story)
                }
                // All slides go into one group under a fixed id, wrapped in a one-element list for
                // the navigation data.
                val fullScreenStoryContainer = FullScreenStoryGroup(
                    "onboarding_dynamic_transition",
                    stories
                )
                val listOf: List<FullScreenStoryGroup> = listOf(fullScreenStoryContainer)
                val navigationData = FullScreenStoriesNavigationData(
                    0,
                    listOf
                )
                controller.navigationData.postValue(navigationData)
            }
            else -> TelemedRoomViewModel.sendUserConnected(
                first as TelemedRoomViewModel, second as String?, obj as Long?
            )
        }
    }
}
