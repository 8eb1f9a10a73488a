/*
 * Prepares a story for display. An UnknownStory is handed to actionHandler.onUnknownStory and the
 * state is not touched. Any other story is put into Viewing, and its background is requested from
 * the story surface. Every background kind except Loader reports its outcome through
 * imageLoader.callback, with onLoaded or onError.
 */
package ru.syrivel.lk.fullscreenstories.screen.view.adapter

import com.bumptech.glide.Glide
import renrerel.kotlin.common.DO_NOTHING
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import unnamed.BackgroundImageTarget
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import unnamed.FragmentImageLoader
import unnamed.StoryState

internal class StoryDispatchAction(
    private val fragment: FullScreenStoriesGroupFragment,
    private val state: StoryState
) : () -> Unit {

    override fun invoke() {
        when (state.story) {
            is FullScreenStory.UnknownStory ->
                fragment.actionHandler.onUnknownStory(state.story as FullScreenStory.UnknownStory)
            else -> {
                val story = state.story
                // Viewing is dispatched before the background is requested, so the load result
                // finds a current state; with a null state, onLoaded and onError do nothing.
                fragment.dispatchState(StoryState.Viewing(story))

                with(fragment.getStorySurface()) {
                    setBackground { backgroundView ->
                        val imageLoader = fragment.imageLoader
                        val background = story.background
                        val imageUrlBuilder = fragment.imageUrlBuilder
                        val callback = imageLoader.callback
                        when (background) {
                            is StoryBackground.LocalImage -> {
                                backgroundView.setImageResource(background.resInt)
                                // A bundled resource is set directly, so success is reported at
                                // once.
                                callback.onLoaded()
                            }

                            is StoryBackground.RemoteImage -> {
                                val request = Glide.with(imageLoader.fragment)
                                    .load(background.link)
                                    .listener(FragmentImageLoader.ResultListener(callback))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(backgroundView.drawable)
                                request.into(BackgroundImageTarget(backgroundView))
                            }

                            is StoryBackground.TokenizedRemoteImage -> {
                                // Same as the remote case, except the link first goes through
                                // imageUrlBuilder.buildUrl.
                                val request = Glide.with(imageLoader.fragment)
                                    .load(imageUrlBuilder.buildUrl(background.link))
                                    .listener(FragmentImageLoader.ResultListener(callback))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(backgroundView.drawable)
                                request.into(BackgroundImageTarget(backgroundView))
                            }

                            // An Error background is reported as a failed load with a message-less
                            // Throwable.
                            StoryBackground.Error -> callback.onError(Throwable())
                            // Loader reports nothing, so the state stays Viewing and no Shown or
                            // Failed follows from here.
                            StoryBackground.Loader -> DO_NOTHING
                        }
                    }
                }
            }
        }
    }
}
