/*
 * Handles a tap on a dashboard banner by opening the full-screen stories screen at the tapped
 * position, passing the whole item list and animating the tapped view as a shared element.
 */
package ru.syrivel.lk.dashboard.view

import android.view.View
import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import unnamed.StoriesNavigationFactory
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.resetState
import unnamed.sharedElementsOf

class BannerClickHandler(private val fragment: DashboardFragment) : Function3<List<*>, Int, Pair<View, String>, Unit> {
    override fun invoke(items: List<*>, selectedPosition: Int, sharedElementPair: Pair<View, String>) {
        fragment.resetState()
        // The arguments go under FullScreenStoriesFragment_ARG_KEY, null nav options keep the
        // defaults, and the view/name pair drives the shared-element transition.
        fragment.findNavController().navigate(
                R.id.action_dashboard_to_stories,
                bundleOf("FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(StoriesNavigationFactory.createNavigationData(selectedPosition, items))),
                null,
                sharedElementsOf(sharedElementPair))
    }
}
