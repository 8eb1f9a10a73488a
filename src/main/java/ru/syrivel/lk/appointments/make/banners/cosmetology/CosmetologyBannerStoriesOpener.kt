/*
 * Handles a tap on the cosmetology banner. It builds navigation data holding one group of four
 * full-screen stories and hands it, with the banner view and its transition name, to the
 * onStoriesOpen callback of the owning CosmetologyBannerCell. CosmetologyBannerCell creates one
 * instance per bind and registers currentValue as the click handler, so nothing here runs until
 * the banner is tapped. The story list is rebuilt on every tap from string, style and drawable
 * resources. The instance keeps no state beyond the three references it receives.
 */
package ru.syrivel.lk.appointments.make.banners.cosmetology

import android.view.View
import kotlinx.android.synthetic.main.cell_cosmetology_banner.view.cosmetologyBanner
import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.StoryAnalyticEvent
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.common.model.StoryPhoneCall
import unnamed.CategoryLabels
import unnamed.CellViewHolder
import unnamed.ResultSupplier

// Opens the cosmetology stories with a shared transition from the clicked banner.
internal class CosmetologyBannerStoriesOpener(
        private val cell: CosmetologyBannerCell,
        private val holder: CellViewHolder,
        private val itemView: View
): ResultSupplier<Unit> {
    /**
     * with(cell) makes onStoriesOpen resolve to the callback stored on the owning
     * CosmetologyBannerCell, which the search adapter's wrapper forwards to its own onStoriesOpen.
     * itemView is the view CosmetologyBannerCell passes from its with(viewHolder.itemView) block,
     * so itemView.cosmetologyBanner is the same banner that got the transition name and the click
     * handler in onBindCell. Pairing that exact view with its name ties the shared transition to
     * the banner that was tapped. The group list is built here, at tap time, not when the cell is
     * bound.
     */
    override fun currentValue() = with (cell) {
        // Three places share one transition string: the name set on the banner in
        // CosmetologyBannerCell, the name paired with the banner view here, and the group's
        // transitionName. Change them together. activeGroupPosition is 0 because the list holds a
        // single group, so 0 is the only valid index.
        onStoriesOpen.apply(
                FullScreenStoriesNavigationData(
                        activeGroupPosition = 0,
                        groups = cosmetologyBannerGroups()
                ),
                itemView.cosmetologyBanner to "cosmetology_banner_transition"
        )
        // The explicit Unit makes the with block, and so currentValue, return Unit as
        // ResultSupplier<Unit> requires. Nothing is done with the result of apply.
        Unit
    }

    /**
     * Strings are read with getString from holder.itemView's context on each call, so every tap
     * produces a new list, with text resolved against that context's current resources.
     * holder.itemView is the same view as itemView, because CosmetologyBannerCell passes both from
     * one holder. Story N takes its title, description and background from the resources numbered
     * N. For example, the second story uses cosmetology_banner_story_2_title,
     * cosmetology_banner_story_2_description and the drawable cosmetology_banner_story_2. So
     * moving a story means moving all three resources together with its CategoryLabels entry.
     * Every story carries two separate analytic events: one inside its StoryPhoneCall action and
     * one on the story itself.
     */
    private fun cosmetologyBannerGroups(): List<FullScreenStoryGroup> = holder.itemView.context.run {
        // One group of four stories, shown in this order. Story 1 uses the OnDark title and text
        // styles, and stories 2 to 4 use OnLight. Stories 2 and 3 set the second text to 12f,
        // while stories 1 and 4 keep the default descriptionStyle. All four share the button text, the
        // phone number and both action names. Only the CategoryLabels entry changes: firstLabel
        // for story 1 through fourthLabel for story 4. Within each story, the phone-call event and
        // the story-viewed event use the same label, so the label is what tells the stories apart
        // in both events. Adding a story means adding a matching label.
        listOf(
                FullScreenStoryGroup(
                        transitionName = "cosmetology_banner_transition",
                        stories = listOf(
                                FullScreenStory.SimpleStory(
                                        title = getString(R.string.cosmetology_banner_story_1_title),
                                        description = getString(R.string.cosmetology_banner_story_1_description),
                                        actionButtonText = getString(R.string.cosmetology_banner_story_button),
                                        titleTextAppearance = R.style.FullScreenStoryTitle_OnDark,
                                        descriptionTextAppearance = R.style.FullScreenStoryDescription_OnDark,
                                        background = StoryBackground.LocalImage(R.drawable.cosmetology_banner_story_1),
                                        action = StoryPhoneCall(
                                                phoneNumber = "80000000000",
                                                analyticEvent = StoryAnalyticEvent(
                                                        name = "Cosmetology Create Appointment",
                                                        params = CategoryLabels.firstLabel
                                                )
                                        ),
                                        analyticEvent = StoryAnalyticEvent(
                                                name = "Cosmetology view story",
                                                params = CategoryLabels.firstLabel
                                        )
                                ),
                                FullScreenStory.SimpleStory(
                                        title = getString(R.string.cosmetology_banner_story_2_title),
                                        description = getString(R.string.cosmetology_banner_story_2_description),
                                        descriptionStyle = FullScreenStory.SimpleStory.TextStyle(textSize = 12f),
                                        actionButtonText = getString(R.string.cosmetology_banner_story_button),
                                        titleTextAppearance = R.style.FullScreenStoryTitle_OnLight,
                                        descriptionTextAppearance = R.style.FullScreenStoryDescription_OnLight,
                                        background = StoryBackground.LocalImage(R.drawable.cosmetology_banner_story_2),
                                        action = StoryPhoneCall(
                                                phoneNumber = "80000000000",
                                                analyticEvent = StoryAnalyticEvent(
                                                        name = "Cosmetology Create Appointment",
                                                        params = CategoryLabels.secondLabel
                                                )
                                        ),
                                        analyticEvent = StoryAnalyticEvent(
                                                name = "Cosmetology view story",
                                                params = CategoryLabels.secondLabel
                                        )
                                ),
                                FullScreenStory.SimpleStory(
                                        title = getString(R.string.cosmetology_banner_story_3_title),
                                        description = getString(R.string.cosmetology_banner_story_3_description),
                                        descriptionStyle = FullScreenStory.SimpleStory.TextStyle(textSize = 12f),
                                        actionButtonText = getString(R.string.cosmetology_banner_story_button),
                                        titleTextAppearance = R.style.FullScreenStoryTitle_OnLight,
                                        descriptionTextAppearance = R.style.FullScreenStoryDescription_OnLight,
                                        background = StoryBackground.LocalImage(R.drawable.cosmetology_banner_story_3),
                                        action = StoryPhoneCall(
                                                phoneNumber = "80000000000",
                                                analyticEvent = StoryAnalyticEvent(
                                                        name = "Cosmetology Create Appointment",
                                                        params = CategoryLabels.thirdLabel
                                                )
                                        ),
                                        analyticEvent = StoryAnalyticEvent(
                                                name = "Cosmetology view story",
                                                params = CategoryLabels.thirdLabel
                                        )
                                ),
                                FullScreenStory.SimpleStory(
                                        title = getString(R.string.cosmetology_banner_story_4_title),
                                        description = getString(R.string.cosmetology_banner_story_4_description),
                                        actionButtonText = getString(R.string.cosmetology_banner_story_button),
                                        titleTextAppearance = R.style.FullScreenStoryTitle_OnLight,
                                        descriptionTextAppearance = R.style.FullScreenStoryDescription_OnLight,
                                        background = StoryBackground.LocalImage(R.drawable.cosmetology_banner_story_4),
                                        action = StoryPhoneCall(
                                                phoneNumber = "80000000000",
                                                analyticEvent = StoryAnalyticEvent(
                                                        name = "Cosmetology Create Appointment",
                                                        params = CategoryLabels.fourthLabel
                                                )
                                        ),
                                        analyticEvent = StoryAnalyticEvent(
                                                name = "Cosmetology view story",
                                                params = CategoryLabels.fourthLabel
                                        )
                                )
                        )
                )
        )
    }
}
