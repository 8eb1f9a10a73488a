/*
 * Shows banner groups from StoriesViewModel in a recycler list, and opens full-screen stories when
 * a banner is tapped. The lateinit fields are assigned from outside. storiesManager must be set
 * before onCreate, and viewModel, dashboardBannerPhotoDelegate and listAdapter before
 * onViewCreated, or the access throws. Groups flow from viewModel.groupsLiveData into the adapter.
 * A tap goes back through onBannerClick to a navigation action that carries the banner items and
 * the shared-element transition. Destinations reported by the stories manager are sent on as
 * appointment intents to the navigation host.
 */
package ru.syrivel.lk.stories.view

import android.os.Bundle
import android.view.View
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_stories.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import unnamed.BannerHolder
import unnamed.DashboardBannerItem
import unnamed.DashboardBannerPhotoAdapter as HomeDelegationAdapter
import unnamed.MainTabIntents
import unnamed.StoriesViewModel
import unnamed.setBackButtonVisible
import unnamed.bundleOf
import unnamed.createEhrGuardDelegate
import unnamed.findNavController
import unnamed.findNavHostProvider
import unnamed.popOnBackTransition
import unnamed.resetState
import unnamed.setupFragment
import unnamed.sharedElementsOf
import unnamed.toFullScreenStoriesData
import unnamed.AppointmentHelpers.Companion.toList
import ru.syrivel.lk.common.ehrs.guard.SelectedEhrGuard

class StoriesFragment : BaseFragment(), FullScreenStoriesManager.DestinationListener {

    override val layoutResId = R.layout.fragment_stories

    private val ehrGuardDelegate = createEhrGuardDelegate()
    /**
     * Reads go through ehrGuardDelegate, which is bound to this property in onHostAttached.
     */
    private val ehrGuard: SelectedEhrGuard by ehrGuardDelegate

    lateinit var listAdapter: HomeDelegationAdapter
    lateinit var viewModel: StoriesViewModel
    lateinit var dashboardBannerPhotoDelegate: BannerHolder

    internal lateinit var storiesManager: FullScreenStoriesManager

    lateinit var homeTabSwitcher: MainTabIntents

    override fun onHostAttached() {
        ehrGuardDelegate.bind(this, ::ehrGuard)
        // The lambda reads viewModel only when it is invoked, not at attach time.
        ehrGuardDelegate.onReady { viewModel }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is passed; as a FullScreenStoriesManager.DestinationListener it
        // receives calls to onDestination.
        storiesManager.registerStoriesParent(
            this,
            AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(storiesToolbar) {
            setBackButtonVisible(true)
        }
        // A new adapter is built each time the view is created, and banner clicks are routed to
        // onBannerClick.
        listAdapter = HomeDelegationAdapter(dashboardBannerPhotoDelegate, ::onBannerClick)
        storiesRecyclerView.apply {
            adapter = listAdapter
        }

        findNavHostProvider()?.setBottomNavigationVisible(true)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and null
        // emissions leave the list unchanged.
        viewModel.groupsLiveData.observe(viewLifecycleOwner) { groups ->
            groups?.let(listAdapter::setItems)
        }

        popOnBackTransition {
            setupFragment()
        }
    }

    private var storiesShown = false

    fun onStoriesShown() {
        storiesShown = true
        // The reload is requested only while the store reports loading.
        if (viewModel.bannerStorage.isLoading()) {
            viewModel.loadBannerGroups()
        }
    }

    override fun onDestination(destination: DestinationData) {
        // The single destination is wrapped in a list to build the appointment intent. The call
        // does nothing when no navigation host provider is found.
        findNavHostProvider()?.handleIntentData(homeTabSwitcher.makeAppointmentIntent(listOf(destination)))
    }

    private fun onBannerClick(position: Int, sharedElements: Pair<View, String>) {
        resetState()
        val navController = findNavController()
        // Non-DashboardBannerItem entries are filtered out before position is applied. For groups
        // [A, X, B] where only A and B are banners, the list passed is [A, B]. If groups holds no
        // value, the !! throws.
        val fullScreenStoriesData = toFullScreenStoriesData(
            position,
            viewModel.groups.value!!
                .filterIsInstance<DashboardBannerItem>()
        )

        // The arguments go under a fixed bundle key, with no navigation options, and the shared
        // elements drive the transition.
        navController
            .navigate(
                R.id.action_stories_to_banner_story,
                bundleOf(
                    "FullScreenStoriesFragment_ARG_KEY" to
                            FullScreenStoriesArguments(fullScreenStoriesData)
                ),
                null,
                sharedElementsOf(sharedElements),
            )
    }
}
