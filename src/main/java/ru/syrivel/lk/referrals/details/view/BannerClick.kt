/*
 * Handles a banner tap on the referral details screen by opening a full-screen stories screen. The
 * click arrives with a banner image id and a pair of a string and a view: the string names the
 * story group, the view resolves the story texts from string resources, and the pair also supplies
 * the navigation extras. Only the referral bonus banner is recognised. The fragment's state is
 * reset before navigation, and any other banner id throws an IllegalStateException through
 * error().
 */
package ru.syrivel.lk.referrals.details.view

import android.view.View

import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup
import ru.syrivel.lk.fullscreenstories.common.model.StoryAnalyticEvent
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.common.model.StoryShowNext
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments

import unnamed.AnalyticsParams
import unnamed.BinaryTransform
import unnamed.BundleFactory
import unnamed.ImageBannerId
import unnamed.findNavController
import unnamed.fragmentNavigationExtras
import unnamed.getFirstView
import unnamed.getString
import unnamed.resetState

/**
 * Bound to a single fragment, whose navigation controller and state are used on every click; the
 * transform takes two inputs and returns Unit, so its only effects are the state reset and the
 * navigation.
 */
internal class BannerClick(private val fragment: ReferralDetailFragment) : BinaryTransform<ImageBannerId, Pair<String, View>, Unit> {
    /**
     * The same pair feeds three things: the group name, the story strings and the navigation
     * extras.
     */
    override fun invoke(id: ImageBannerId, sharedElement: Pair<String, View>) {
        // Dispatch on the drawable id carried by the banner, so the image a banner shows decides
        // which stories open.
        when (id.bannerId) {
            // Builds one group of four stories that share the button text, light-background
            // styles, gradient background and analytic event name. Only the image, title,
            // description and the Name analytic parameter differ between them; for example, the
            // second story reports the same event as the first but with a different Name value.
            R.drawable.img_banner_referral_bonus -> {
                // Runs before navigation, so the detail screen is reset on the way out; the
                // resetState extension decides what is reset.
                fragment.resetState()
                // Fetched once and used for the single navigate call below.
                val controller = findNavController(fragment)
                // Array order fixes story order: bonus images 1 to 4 pair with title and
                // description resources 1 to 4, so adding a story means adding a matching image,
                // title and description resource.
                val storyGroup = FullScreenStoryGroup(
                    fullStoryGroupName = sharedElement.first,
                    stories = arrayOf(
                        FullScreenStory.SimpleStoryWithImage(
                            imageRes = R.drawable.img_referral_bonus_1,
                            simpleStory = FullScreenStory.SimpleStory(
                                title = sharedElement.getFirstView().getString(R.string.referral_bonus_story_title_1),
                                description = sharedElement.getFirstView().getString(R.string.referral_bonus_story_description_1),
                                buttonText = sharedElement.getFirstView().getString(R.string.referral_bonus_story_button_text),
                                titleStyle = R.style.FullScreenStoryTitle_OnLight,
                                descriptionStyle = R.style.FullScreenStoryDescription_OnLight,
                                showNext = StoryShowNext(null),
                                background = StoryBackground.LocalImage(R.drawable.img_story_gradient_background),
                                analyticEvent = StoryAnalyticEvent(
                                    event = "Referral_Manzana_view_story",
                                    callParams = AnalyticsParams.of("Name", "Бонусы за назначения")
                                )
                            )
                        ),
                        FullScreenStory.SimpleStoryWithImage(
                            imageRes = R.drawable.img_referral_bonus_2,
                            simpleStory = FullScreenStory.SimpleStory(
                                title = sharedElement.getFirstView().getString(R.string.referral_bonus_story_title_2),
                                description = sharedElement.getFirstView().getString(R.string.referral_bonus_story_description_2),
                                buttonText = sharedElement.getFirstView().getString(R.string.referral_bonus_story_button_text),
                                titleStyle = R.style.FullScreenStoryTitle_OnLight,
                                descriptionStyle = R.style.FullScreenStoryDescription_OnLight,
                                showNext = StoryShowNext(null),
                                background = StoryBackground.LocalImage(R.drawable.img_story_gradient_background),
                                analyticEvent = StoryAnalyticEvent(
                                    event = "Referral_Manzana_view_story",
                                    callParams = AnalyticsParams.of("Name", "Одинаковые назначения")
                                )
                            )
                        ),
                        FullScreenStory.SimpleStoryWithImage(
                            imageRes = R.drawable.img_referral_bonus_3,
                            simpleStory = FullScreenStory.SimpleStory(
                                title = sharedElement.getFirstView().getString(R.string.referral_bonus_story_title_3),
                                description = sharedElement.getFirstView().getString(R.string.referral_bonus_story_description_3),
                                buttonText = sharedElement.getFirstView().getString(R.string.referral_bonus_story_button_text),
                                titleStyle = R.style.FullScreenStoryTitle_OnLight,
                                descriptionStyle = R.style.FullScreenStoryDescription_OnLight,
                                showNext = StoryShowNext(null),
                                background = StoryBackground.LocalImage(R.drawable.img_story_gradient_background),
                                analyticEvent = StoryAnalyticEvent(
                                    event = "Referral_Manzana_view_story",
                                    callParams = AnalyticsParams.of("Name", "Больше бонусов")
                                )
                            )
                        ),
                        FullScreenStory.SimpleStoryWithImage(
                            imageRes = R.drawable.img_referral_bonus_4,
                            simpleStory = FullScreenStory.SimpleStory(
                                title = sharedElement.getFirstView().getString(R.string.referral_bonus_story_title_4),
                                description = sharedElement.getFirstView().getString(R.string.referral_bonus_story_description_4),
                                buttonText = sharedElement.getFirstView().getString(R.string.referral_bonus_story_button_text),
                                titleStyle = R.style.FullScreenStoryTitle_OnLight,
                                descriptionStyle = R.style.FullScreenStoryDescription_OnLight,
                                showNext = StoryShowNext(null),
                                background = StoryBackground.LocalImage(R.drawable.img_story_gradient_background),
                                analyticEvent = StoryAnalyticEvent(
                                    event = "Referral_Manzana_view_story",
                                    callParams = AnalyticsParams.of("Name", "Закрытие назначений")
                                )
                            )
                        )
                    )
                )
                // Navigates with the stories arguments wrapped in one bundle entry under a literal
                // key, with no navigation options and with extras built from the pair.
                // storyGroupInitialPosition 0 selects the only group in the list, so any other
                // value would point past that single group.
                controller.navigate(
                    R.id.action_referral_detail_to_stories,
                    BundleFactory.create(
                        Pair(
                            "FullScreenStoriesFragment_ARG_KEY",
                            FullScreenStoriesArguments(
                                FullScreenStoriesNavigationData(
                                    storyGroupInitialPosition = 0,
                                    storyGroups = listOf(storyGroup)
                                )
                            )
                        )
                    ),
                    null,
                    sharedElement.fragmentNavigationExtras()
                )
            }
            else -> error(message = "Unhandled banner on this screen")
        }
    }
}
