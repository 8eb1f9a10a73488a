/*
 * Shows a paged, pull-to-refresh list of referrals and routes the user's actions from it. The view
 * model drives the screen through LiveData streams observed in onActivityCreated: list items go to
 * the adapter, the refresh state toggles the swipe spinner, a loading flag opens the info bottom
 * sheet, and an onboarding state opens full-screen stories. onViewCreated connects the same view
 * model to scrolling, which loads the next page, and to swiping, which refreshes. Item taps
 * navigate to the detail screen, and the fragment arguments choose the analytics source on resume
 * and whether showLoading redirects to the dashboard tab.
 */
package ru.syrivel.lk.referrals.list.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_refreshable_list.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.ReferralOpenSource
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.ReferralsListSource
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.referralsinfo.ReferralsInfoBottomSheetDialogFragment
import ru.syrivel.lk.common.view.dialogs.extensions.InfoDialogDataArgument
import ru.syrivel.lk.common.view.dialogs.info.InfoWithArgsDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments
import ru.syrivel.lk.referrals.list.args.ReferralsListArguments
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel
import unnamed.AnalyticsEvent
import unnamed.Countable
import unnamed.DoctorPhotoLoader as ImageLoader
import unnamed.LastItemScrollListener
import unnamed.MenuCallbacks
import unnamed.Observer
import unnamed.ReferralsListAdapter as ReferralsAdapter
import unnamed.ReferralsRefreshListener
import unnamed.SummaryItemKind
import unnamed.AnalyticsParams.of as analyticsParamsOf
import unnamed.createBundle
import unnamed.dimenPx
import unnamed.findNavController
import unnamed.findNavHostProvider
import unnamed.getParcelableArgument as readArgument
import unnamed.showToast

/**
 * Экран списка направлений
 */
class ReferralsListFragment: BaseFragment(), InfoWithArgsDialogFragment.Listener {

    /**
     * The lazy adapter reads this and the two injected fields below, so injection must finish
     * before the adapter is first touched.
     */
    @Inject lateinit var viewModel: ReferralsListViewModel

    @Inject lateinit var dateTimeFormatter: DateTimeFormatter

    @Inject lateinit var doctorPhotoDelegate: ImageLoader

    override val layoutResId = R.layout.fragment_refreshable_list

    /**
     * Built on first access in onActivityCreated or onViewCreated and kept for the fragment's
     * lifetime, so the same instance is reattached when the view is recreated.
     */
    private val referralsAdapter: ReferralsAdapter by lazy {
        ReferralsAdapter(
            onItemClick = ::onReferralClick,
            onRetry = viewModel::retryAfterError,
            onEmptyButtonClick = ::reloadData,
            photoLoader = doctorPhotoDelegate,
            dateFormatter = dateTimeFormatter
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are dropped together with the view
        // and do not pile up when it is recreated.
        viewModel.referralsLiveData.observe(viewLifecycleOwner, ListObserver(referralsAdapter))
        // Null states are ignored. Tertiary stops the spinner and shows a refresh-error toast,
        // Primary only stops it, and Secondary shows it.
        viewModel.selectedEhrState.observe(viewLifecycleOwner, Observer { state ->
            state?.let { safeState ->
                when (safeState) {
                    is SummaryItemKind.Tertiary -> {
                        swipeRefreshLayout.isRefreshing = false
                        showToast(getString(R.string.error_refresh_data))
                    }
                    is SummaryItemKind.Primary -> {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    is SummaryItemKind.Secondary -> {
                        swipeRefreshLayout.isRefreshing = true
                    }
                }
            }
        })
        // Only a true value has an effect, so false or null leave an open sheet as it is.
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading == true) {
                val fragmentManager = childFragmentManager
                // The sheet is looked up by tag before a new one is created, and the isAdded check
                // below keeps showNow from running on an instance that is already shown.
                val infoDialog = fragmentManager.findFragmentByTag("ReferralsInfoBottomSheetDialogFragment_TAG")
                    ?: ReferralsInfoBottomSheetDialogFragment::class.java.newInstance()
                if (infoDialog is DialogFragment && !infoDialog.isAdded) {
                    infoDialog.showNow(fragmentManager, "ReferralsInfoBottomSheetDialogFragment_TAG")
                }
            }
        })
        viewModel.onboardingDynamicDelegate.navigationState.observe(viewLifecycleOwner, Observer {
            // A null navigation state is skipped, so clearing the value does not navigate.
            val safeValue = it ?: return@Observer
            val argument = FullScreenStoriesArguments(safeValue)
            findNavController().navigate(
                R.id.action_referral_to_stories_fullscreen,
                createBundle("FullScreenStoriesFragment_ARG_KEY" to argument),
                null,
                null
            )
        })
    }

    /**
     * Each read of menuProvider builds a new callbacks object. Only the info item is consumed, and
     * any other item returns false so it is left for other handlers.
     */
    override val menuProvider: MenuCallbacks get() {
        return object : MenuCallbacks {
            override fun createMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_info, menu)
            }

            override fun updateMenu(menu: Menu) {
            }

            override fun prepareMenu(menu: Menu) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_item_info) {
                    // Reports the question tap, with the list as its source, before the sheet is
                    // opened.
                    viewModel.analyticsTracker.setListener(
                        AnalyticsEvent(
                            "referral-list-click_question",
                            analyticsParamsOf("From", ReferralOpenSource.REFERRALS_LIST.paramValue)
                        )
                    )
                    // Uses the same tag as the loading observer, so both paths share one sheet
                    // instance and cannot stack two copies.
                    val fragmentManager = childFragmentManager
                    val infoDialog = fragmentManager.findFragmentByTag("ReferralsInfoBottomSheetDialogFragment_TAG")
                        ?: ReferralsInfoBottomSheetDialogFragment::class.java.newInstance()
                    if (infoDialog is DialogFragment && !infoDialog.isAdded) {
                        infoDialog.showNow(fragmentManager, "ReferralsInfoBottomSheetDialogFragment_TAG")
                    }
                    return true
                }
                return false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.referrals_toolbar_title)
        }
        recyclerView.adapter = referralsAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.apply {
            // LastItemScrollListener calls loadNextPage, so each further page is requested from
            // scrolling.
            addOnScrollListener(LastItemScrollListener(viewModel::loadNextPage))
            // Keeps the start, top and right padding and replaces the bottom padding with the
            // zero_margin dimension.
            setPadding(paddingStart, paddingTop, paddingRight, dimenPx(R.dimen.zero_margin))
        }
        // The refresh listener holds the view model, which is why it is cleared in onDestroyView.
        swipeRefreshLayout.setOnRefreshListener(ReferralsRefreshListener(viewModel))
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down, so the old layout no longer references the view
        // model through the listener.
        swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        // With no arguments, or no source in them, RESULTS is sent as the type parameter.
        val source = referralsArguments
            ?.source
            ?: ReferralsListSource.RESULTS
        viewModel.analyticsTracker.setListener(
            AnalyticsEvent("referral-list-item_open-all", analyticsParamsOf("type", source.paramValue))
        )
        super.onResume()
    }

    /**
     * Acts only when the screen was opened from the dashboard. It pops this screen, switches to
     * the dashboard tab without resetting it to its root, opens dashboardFragment in the
     * authorized graph and returns true. Any other source returns false.
     */
    override fun showLoading(): Boolean {
        return if (referralsArguments?.source == ReferralsListSource.DASHBOARD) {
            findNavController().popBackStack()
            val destinations = listOf(
                DestinationData(R.id.dashboardFragment, null)
            )
            val tabSwitch = TabSwitchData(
                HomeNavigationTab.DASHBOARD.id,
                resetToTheRoot = false
            )
            val navigationData = BottomNavigationIntentData(
                tabId = tabSwitch,
                destinations = destinations,
                inAuthorizedGraph = true
            )
            // When no provider is found, the safe call skips the tab switch, yet the back stack
            // has already been popped and true is still returned.
            findNavHostProvider()?.handleIntentData(navigationData)
            true
        } else {
            false
        }
    }

    override fun onPositiveClick(requestCode: Int, argument: InfoDialogDataArgument?) {
        /* Ничего не нужно делать */
    }

    override fun onNegativeClick() {
        /* Ничего не нужно делать */
    }

    override fun onCancel() {
        /* Ничего не нужно делать */
    }

    /**
     * Read once on first access without synchronization, so it is meant for the main thread only.
     * It is null when the fragment has no arguments bundle.
     */
    private val referralsArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { readArgument<ReferralsListArguments>(this, "_ARG_KEY", it) }
    }

    /**
     * Builds the detail arguments from the tapped model and sets REFERRALS_LIST as the open
     * source, which the detail screen receives under its own argument key.
     */
    private fun onReferralClick(referral: ReferralModel) {
        findNavController().navigate(
            R.id.action_referral_list_to_referral_detail,
            createBundle(
                "ReferralDetailFragment_ARG_KEY" to ReferralDetailArguments(
                    referralId = referral.referralId,
                    referralType = referral.type,
                    referralName = referral.title,
                    timestampMillis = referral.doctorId,
                    date = referral.recommendedDate,
                    source = ReferralOpenSource.REFERRALS_LIST,
                    isNew = referral.isDone
                )
            ),
            null,
            null
        )
    }
    
    /**
     * Serves as the adapter's empty-state button action.
     */
    private fun reloadData() {
        viewModel.refresh()
    }

    /**
     * Null emissions are ignored, so the adapter keeps the items it already has. Any non-null
     * list, including an empty one, replaces them.
     */
    private class ListObserver(private val adapter: ReferralsAdapter): Observer<List<Countable>> {
        override fun onChanged(data: List<Countable>?) {
            data?.run(adapter::setItems)
        }
    }
}
