/*
 * Builds a BannerStoryView for the banner, binds it, and appends it to this group.
 */
@file:JvmName("BannerStoryRenderer")

package ru.syrivel.lk.fullscreenstories.screen.view.renderers

import android.view.ViewGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import unnamed.BannerStoryView

fun ViewGroup.renderBannerStory(
    banner: FullScreenStory.BannerStory,
    onActionButtonClick: (StoryAction) -> Unit,
) {
    val view = BannerStoryView(context)
    view.bindStory(banner) {
        // A banner without an action ignores the button click and the callback never runs.
        banner.action?.let {
            onActionButtonClick(it)
        }
    }

    addView(view)
}
