package ru.syrivel.lk.push.intent

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesRemoteGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.BottomNavigationHandler
import unnamed.BundleFactory
import unnamed.NavigationIntents
import unnamed.TimestampListener

/**
 * The push handler's stories navigator: a stories push carries the story id, and the story opens
 * full screen over the dashboard tab as a placeholder known by id, as the stories banners open it
 * (FullScreenStoriesNavigator); the screen loads its group.
 */
class PushStoryOpener(private val handler: () -> BottomNavigationHandler) : TimestampListener {

    override fun onTimestampChanged(timestamp: Long) {
        val story = FullScreenStory.UnknownStory(timestamp, "", StoryBackground.Loader)
        val arguments = FullScreenStoriesArguments(
            FullScreenStoriesNavigationData(0, listOf(FullScreenStoriesRemoteGroup(timestamp, "", listOf(story))))
        )
        val destination = DestinationData(
            R.id.action_dashboard_to_stories,
            BundleFactory.createBundle("FullScreenStoriesFragment_ARG_KEY" to arguments)
        )
        handler().navigate(NavigationIntents.tabIntent(HomeNavigationTab.DASHBOARD.id, listOf(destination)))
    }
}
