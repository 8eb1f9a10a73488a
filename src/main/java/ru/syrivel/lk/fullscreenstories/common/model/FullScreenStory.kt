package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of a story group. Every story has a background, loaded before it is shown, and an
 * optional analytics event logged when it becomes the active story.
 */
sealed class FullScreenStory : Parcelable {
    abstract val background: StoryBackground
    abstract val analyticEvent: StoryAnalyticEvent?

    /**
     * Title, description and one action button; the text appearances are style resources.
     */
    @Parcelize
    class SimpleStory(
        val title: String,
        val description: String,
        val actionButtonText: String,
        val titleTextAppearance: Int,
        val descriptionTextAppearance: Int,
        val action: StoryAction,
        override val background: StoryBackground,
        override val analyticEvent: StoryAnalyticEvent?,
        val descriptionStyle: TextStyle? = null,
    ) : FullScreenStory() {

        /** The form the success screen's fixed stories use: style resources and a booking action. */
        constructor(
            title: String,
            description: String,
            actionButtonTitle: String,
            titleStyle: Int,
            descriptionStyle: Int,
            background: StoryBackground,
            bookingAction: StoryAction,
            analyticEvent: StoryAnalyticEvent?,
        ) : this(title, description, actionButtonTitle, titleStyle, descriptionStyle, bookingAction, background, analyticEvent)

        /** A text size in sp; null keeps the size of the text appearance. */
        @Parcelize
        class TextStyle(val textSize: Float? = null) : Parcelable
    }

    /**
     * A simple story with a local image placed above its text.
     */
    @Parcelize
    class SimpleStoryWithImage(
        val imageResId: Int,
        val parent: SimpleStory,
    ) : FullScreenStory() {
        override val background: StoryBackground get() = parent.background
        override val analyticEvent: StoryAnalyticEvent? get() = parent.analyticEvent
    }

    /**
     * A slide of the dynamic onboarding. A blank button text hides the button.
     */
    @Parcelize
    class OnboardingStory(
        val title: String,
        val description: String,
        val actionButtonText: String,
        val actionButtonTextColor: String?,
        val action: StoryAction?,
        override val background: StoryBackground,
        override val analyticEvent: StoryAnalyticEvent?,
    ) : FullScreenStory()

    /**
     * A dashboard banner shown as a story. When needTracking is set, showing it dismisses the
     * banner group on the server.
     */
    @Parcelize
    class BannerStory(
        val title: String,
        val description: String,
        val textColor: Int,
        val actionButtonText: String,
        val action: StoryAction?,
        val bannerGroupId: Long,
        val bannerGroupPriority: Int,
        val needTracking: Boolean,
        override val background: StoryBackground,
        override val analyticEvent: StoryAnalyticEvent?,
    ) : FullScreenStory()

    /**
     * A placeholder for a story known only by id; the screen loads the group it belongs to.
     */
    @Parcelize
    class UnknownStory(
        val id: Long,
        val transitionName: String,
        override val background: StoryBackground,
    ) : FullScreenStory() {
        override val analyticEvent: StoryAnalyticEvent? get() = null
    }
}
