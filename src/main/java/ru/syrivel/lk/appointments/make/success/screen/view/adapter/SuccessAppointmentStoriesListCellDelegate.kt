/*
 * Binds a static stories strip with three story preview cards, each of which opens a full-screen
 * story viewer on its own group. On bind, every card gets a click listener that builds the full
 * navigation data at tap time and passes it to the navigator together with all three previews as
 * shared elements. The data always holds the same three groups of two stories, built from string,
 * style and drawable resources read through the holder's item view. The group index each listener
 * sends must match that group's position in the list built by createNavigationData. When a holder
 * is recycled, each card has refreshCard called on it.
 */
package ru.syrivel.lk.appointments.make.success.screen.view.adapter

import android.view.View

import kotlin.Pair

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentNavigator
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup
import ru.syrivel.lk.fullscreenstories.common.model.StoryAnalyticEvent
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.common.view.FullScreenStoryPreview

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.SpacerCell
import unnamed.StoriesNavigator
import unnamed.StoryBookingPresets
import unnamed.getString

/**
 * The cell model passed to onBindCell is never read, so every bound instance shows the same three
 * previews and stories. The constructor parameter's type must be a StoriesNavigator for the field
 * assignment below to compile.
 */
internal class SuccessAppointmentStoriesListCellDelegate(
    navigator: SuccessAppointmentNavigator,
) : BaseViewHolderAdapter<SpacerCell>(R.layout.cell_fullscreen_stories_list) {

    /**
     * Held as the wider StoriesNavigator type because openStories is the only call this delegate
     * makes on it.
     */
    private val navigator: StoriesNavigator = navigator

    /**
     * Builds a new navigation payload on each call and resolves every title, description and
     * button label from resources at that moment. Each group's transitionName is read from the
     * matching preview view in the same holder, which ties a group to the card it animates from.
     */
    private fun createNavigationData(
        holder: CellViewHolder,
        groupIndexToOpen: Int,
    ): FullScreenStoriesNavigationData {
        // The list order is a contract with onBindCell: cosmetolog is index 0, stomach problems is
        // 1 and massage is 2. If groups are reordered or inserted here, the hard-coded indices in
        // the click listeners must change too, or a tap opens the wrong group. Within a group,
        // both stories share one action button string, one booking preset and one analytic event
        // name. They differ only in title, description and background image. Title and description
        // styles are chosen per group: cosmetolog and massage use the OnDark styles, while stomach
        // problems uses OnLight.
        val stories = listOf(
            FullScreenStoryGroup(
                transitionName = holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewCosmetolog).transitionName,
                stories = arrayOf(
                    FullScreenStory.SimpleStory(
                        title = holder.itemView.getString(R.string.fullscreen_story_group_cosmetolog_story_1_title),
                        description = holder.itemView.getString(R.string.fullscreen_story_group_cosmetolog_story_1_description),
                        actionButtonTitle = holder.itemView.getString(R.string.fullscreen_story_group_cosmetolog_story_action_button),
                        titleStyle = R.style.FullScreenStoryTitle_OnDark,
                        descriptionStyle = R.style.FullScreenStoryDescription_OnDark,
                        background = StoryBackground.LocalImage(R.drawable.img_story_cosmetolog_1),
                        bookingAction = StoryBookingPresets.DERMATOLOGIST_BOOKING,
                        analyticEvent = StoryAnalyticEvent.fromName("Create Appointment Success Story cosmetologist"),
                    ),
                    FullScreenStory.SimpleStory(
                        title = holder.itemView.getString(R.string.fullscreen_story_group_cosmetolog_story_2_title),
                        description = holder.itemView.getString(R.string.fullscreen_story_group_cosmetolog_story_2_description),
                        actionButtonTitle = holder.itemView.getString(R.string.fullscreen_story_group_cosmetolog_story_action_button),
                        titleStyle = R.style.FullScreenStoryTitle_OnDark,
                        descriptionStyle = R.style.FullScreenStoryDescription_OnDark,
                        background = StoryBackground.LocalImage(R.drawable.img_story_cosmetolog_2),
                        bookingAction = StoryBookingPresets.DERMATOLOGIST_BOOKING,
                        analyticEvent = StoryAnalyticEvent.fromName("Create Appointment Success Story cosmetologist"),
                    ),
                )
            ),
            FullScreenStoryGroup(
                transitionName = holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewStomachProblems).transitionName,
                stories = arrayOf(
                    FullScreenStory.SimpleStory(
                        title = holder.itemView.getString(R.string.fullscreen_story_group_stomach_problems_story_1_title),
                        description = holder.itemView.getString(R.string.fullscreen_story_group_stomach_problems_story_1_description),
                        actionButtonTitle = holder.itemView.getString(R.string.fullscreen_story_group_stomach_problems_story_action_button),
                        titleStyle = R.style.FullScreenStoryTitle_OnLight,
                        descriptionStyle = R.style.FullScreenStoryDescription_OnLight,
                        background = StoryBackground.LocalImage(R.drawable.img_story_stomach_problems_1),
                        bookingAction = StoryBookingPresets.GASTROENTEROLOGIST_BOOKING,
                        analyticEvent = StoryAnalyticEvent.fromName("Create Appointment Success Story Gastroenterologist"),
                    ),
                    FullScreenStory.SimpleStory(
                        title = holder.itemView.getString(R.string.fullscreen_story_group_stomach_problems_story_2_title),
                        description = holder.itemView.getString(R.string.fullscreen_story_group_stomach_problems_story_2_description),
                        actionButtonTitle = holder.itemView.getString(R.string.fullscreen_story_group_stomach_problems_story_action_button),
                        titleStyle = R.style.FullScreenStoryTitle_OnLight,
                        descriptionStyle = R.style.FullScreenStoryDescription_OnLight,
                        background = StoryBackground.LocalImage(R.drawable.img_story_stomach_problems_2),
                        bookingAction = StoryBookingPresets.GASTROENTEROLOGIST_BOOKING,
                        analyticEvent = StoryAnalyticEvent.fromName("Create Appointment Success Story Gastroenterologist"),
                    ),
                )
            ),
            FullScreenStoryGroup(
                transitionName = holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewMassage).transitionName,
                stories = arrayOf(
                    FullScreenStory.SimpleStory(
                        title = holder.itemView.getString(R.string.fullscreen_story_group_massage_story_1_title),
                        description = holder.itemView.getString(R.string.fullscreen_story_group_massage_story_1_description),
                        actionButtonTitle = holder.itemView.getString(R.string.fullscreen_story_group_massage_story_action_button),
                        titleStyle = R.style.FullScreenStoryTitle_OnDark,
                        descriptionStyle = R.style.FullScreenStoryDescription_OnDark,
                        background = StoryBackground.LocalImage(R.drawable.img_story_massage_1),
                        bookingAction = StoryBookingPresets.MASSAGE_BOOKING,
                        analyticEvent = StoryAnalyticEvent.fromName("Create Appointment Success Story Massage"),
                    ),
                    FullScreenStory.SimpleStory(
                        title = holder.itemView.getString(R.string.fullscreen_story_group_massage_story_2_title),
                        description = holder.itemView.getString(R.string.fullscreen_story_group_massage_story_2_description),
                        actionButtonTitle = holder.itemView.getString(R.string.fullscreen_story_group_massage_story_action_button),
                        titleStyle = R.style.FullScreenStoryTitle_OnDark,
                        descriptionStyle = R.style.FullScreenStoryDescription_OnDark,
                        background = StoryBackground.LocalImage(R.drawable.img_story_massage_2),
                        bookingAction = StoryBookingPresets.MASSAGE_BOOKING,
                        analyticEvent = StoryAnalyticEvent.fromName("Create Appointment Success Story Massage"),
                    ),
                )
            ),
        )

        // groupIndexToOpen is not range-checked here. With three groups, only 0, 1 and 2 point at
        // a group, and those are the only values this file passes.
        return FullScreenStoriesNavigationData(groupIndexToOpen, stories)
    }

    /** Pairs every preview with its transition name for the shared element transition. */
    private fun createTransitionPairs(previews: Array<FullScreenStoryPreview>): Array<Pair<View, String>> =
        previews.map { Pair(it, it.transitionName) }.toTypedArray()

    /**
     * Each bind looks up the three preview views and attaches fresh click listeners. Any per-bind
     * state therefore comes from the view hierarchy, not from the cell.
     */
    override fun onBindCell(cell: SpacerCell, holder: CellViewHolder) {
        // Collected once per bind and captured by all three listeners, so every tap hands all
        // three previews to the navigator as shared elements. They always come in the order
        // cosmetolog, stomach problems, massage, whichever card was tapped.
        val previews = arrayOf(
            holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewCosmetolog),
            holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewStomachProblems),
            holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewMassage)
        )

        // Navigation data is built inside the listener rather than at bind time, so the resource
        // lookups and story objects are only created when a card is actually tapped. For example,
        // tapping this card sends index 0 together with the three transition pairs.
        holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewCosmetolog)
            .setStoryPreviewClickListener {
                navigator.openStories(
                    data = createNavigationData(
                        holder = holder,
                        groupIndexToOpen = 0
                    ),
                    sharedElements = createTransitionPairs(previews)
                )
            }
        // Tapping the stomach problems card sends index 1, the second group in
        // createNavigationData.
        holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewStomachProblems)
            .setStoryPreviewClickListener {
                navigator.openStories(
                    data = createNavigationData(
                        holder = holder,
                        groupIndexToOpen = 1
                    ),
                    sharedElements = createTransitionPairs(previews)
                )
            }
        // Tapping the massage card sends index 2, the last group in createNavigationData.
        holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewMassage)
            .setStoryPreviewClickListener {
                navigator.openStories(
                    data = createNavigationData(
                        holder = holder,
                        groupIndexToOpen = 2
                    ),
                    sharedElements = createTransitionPairs(previews)
                )
            }
    }

    /**
     * Runs when the holder leaves the screen and before it is rebound. refreshCard is called on
     * all three cards so that a reused holder does not carry their previous card state into the
     * next bind.
     */
    override fun onViewRecycled(holder: CellViewHolder) {
        holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewCosmetolog).refreshCard()
        holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewStomachProblems).refreshCard()
        holder.itemView.findViewById<FullScreenStoryPreview>(R.id.storyPreviewMassage).refreshCard()
    }

}
