/*
 * Hosts the home screen: a bottom navigation bar whose tabs are child fragments run by
 * HomeTabNavigator, plus the dialogs, snackbars and full-screen story navigation started from the
 * view model's events. Incoming navigation data from the fragment arguments, from the stories
 * manager and from other callers all go through handleIntentData, which switches tabs, pushes
 * destinations or both. The selected tab index is kept in savedNavState across view re-creation
 * and saved instance state. A keyboard layout listener is attached in onStart and removed in
 * onStop, and it hides the bar while the keyboard is shown. Views are found through a per-view id
 * cache that is cleared when the view is destroyed.
 */
package ru.syrivel.lk.home.view

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import javax.inject.Inject

import renrerel.kotlin.fragment.getColorCompat
import renrerel.kotlin.fragment.isPermissionGranted
import renrerel.kotlin.ui.views.SmartBottomNavigationView

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesRemoteGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.home.model.ChatsLyfecycleObserver
import ru.syrivel.lk.home.model.HomeViewModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.home.suggestions.view.FingerprintSuggestionDialogFragment
import ru.syrivel.lk.onboarding.v2.view.OnboardingFragment
import ru.syrivel.lk.pincode.create.view.CreatePinCodeArguments
import ru.syrivel.lk.pincode.create.view.CreatePinCodeFragment
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintArguments

import unnamed.BaseBottomNavTabController
import unnamed.BottomNavigationHost
import unnamed.BottomNavigationIntentMapper
import unnamed.BottomNavigationTab
import unnamed.FileResult
import unnamed.getParcelableArgument
import unnamed.IdentityAttribute
import unnamed.InstanceProvider
import unnamed.KeyboardVisibilityListener
import unnamed.NavigationHelper
import unnamed.OnboardingEvent
import unnamed.OpenDownloadedFileListener
import unnamed.HomeTabNavigator
import unnamed.NavigationIntents
import unnamed.isCurrentDestination
import unnamed.attachLayoutListener
import unnamed.dpToPx
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.FragmentUtils2.Companion.showSnackbar
import unnamed.setVisible
import unnamed.ViewUtils2.getTransitionPair

class HomeFragment : BaseFragment(), BottomNavigationHost, InfoDialogFragment.InfoDialogListener,
    CreatePinCodeFragment.OnPinCodeCreatedListener, OnboardingFragment.OnboardingCallback,
    FullScreenStoriesManager.DestinationListener {

    override val layoutResId = R.layout.fragment_home

    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById; it is
     * emptied in onDestroyView so a new view never gets views from the old one.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Resolved from the injected provider on first use, so homeTabSwitcher must be injected before
     * onDestination is called.
     */
    private val navDataBuilder by lazy { homeTabSwitcher.get() }

    /**
     * Location counts as granted in onResume only when every entry here is granted.
     */
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Read once per fragment instance and without locking, so it must be used from the main
     * thread; it is null when the fragment has no arguments.
     */
    private val args: HomeFragmentArguments? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let {
            getParcelableArgument<HomeFragmentArguments>("_ARG_KEY", it)
        }
    }

    /**
     * Must be set before onCreate, which registers this fragment with it as a stories parent.
     */
    internal lateinit var storiesManager: FullScreenStoriesManager
    @Inject
    lateinit var bottomNavProvider: InstanceProvider<BottomNavigationIntentMapper>
    
    /**
     * Created in onCreate and switched on or off by the chatsAvailable observer.
     */
    var chatsObserver: ChatsLyfecycleObserver? = null
    lateinit var navigationDelegate: HomeTabNavigator
        
    @Inject
    lateinit var homeTabSwitcher: InstanceProvider<NavigationIntents>
        
    /**
     * Holds the layout listener attached in onStart so onStop can remove that same instance.
     */
    var keyboardListener: KeyboardVisibilityListener? = null
    
    lateinit var viewModel: HomeViewModel
    
    /**
     * Despite its name this is the bar visibility wanted while the keyboard is hidden; the
     * keyboard listener reads it, and setBottomNavigationVisible writes it.
     */
    private var keyboardVisible = true
    /**
     * Starts empty and carries the selected tab index; it outlives the view, so a view rebuilt
     * from the back stack restores the same tab.
     */
    private var savedNavState = Bundle(0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is read here, so it must be set before this point or the lateinit access
        // throws.
        chatsObserver = ChatsLyfecycleObserver(this, viewModel)
        storiesManager.registerStoriesParent(this, AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On restore the bundle written by onSaveInstanceState is read back; if the key is
        // missing, an exception is thrown instead of going on with an empty state.
        savedInstanceState?.let {
            savedNavState = it.getBundle("state_home_bottom_navigation_state")
                ?: throw NullPointerException("null cannot be cast to non-null type android.os.Bundle")
        }

        // A new navigator is built for each view, since it holds the bar of the current view, and
        // it reselects the tab saved in savedNavState.
        navigationDelegate =
            HomeTabNavigator(
                fragmentManager = childFragmentManager,
                navView = findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView)
            ).apply {
                restoreSelectedTab(savedNavState)
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        args?.let { arguments ->
            val data = arguments.data
            // Clearing data on the kept arguments object means a later call of onActivityCreated
            // for the same fragment instance does not repeat the navigation.
            if (data != null) {
                // Navigation data is handled only once
                arguments.data = null
                // Posting defers the navigation to the view's message queue, so it runs after the
                // current lifecycle callback has finished.
                findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView)
                    .post { handleIntentData(data) }
            }
        }
        viewModel.fingerprintSuggestionEvent.liveData.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                showFingerprintSuggestion()
            }
        }
        viewModel.fileDownloadResult.liveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // On success, a long snackbar gets an open action tinted with the second accent
                // colour; any other result shows a short error snackbar.
                if (result is FileResult.Success) {
                    val snackbar = showSnackbar(
                        R.string.file_download_success, Snackbar.LENGTH_LONG,
                        findViewCached<CoordinatorLayout>(R.id.homeFragmentCoordinatorLayout)
                    )
                    val actionColor = getColorCompat(R.color.second_accent)
                    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)
                    snackbar.setAction(R.string.open, OpenDownloadedFileListener(this, result))
                } else {
                    showSnackbar(
                        R.string.file_download_error, Snackbar.LENGTH_SHORT,
                        findViewCached<CoordinatorLayout>(R.id.homeFragmentCoordinatorLayout)
                    )
                }
            }
        }
        viewModel.moreTabBadgeCount.liveData.observe(viewLifecycleOwner) { count ->
            if (count != null) {
                // For example a count of 3 shows a badge numbered 3 on the more tab, with the
                // bar's colour, gravity and a 6 dp horizontal offset; 0 or less removes the badge.
                if (count > 0L) {
                    val navView = findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView)
                    val badge = navView.getOrCreateBadge(R.id.home_tab_more_item)
                    badge.setVisible(true)
                    badge.backgroundColor = navView.badgeColor
                    badge.number = count.toInt()
                    badge.badgeGravity = navView.badgeGravity
                    badge.horizontalOffset = navView.dpToPx(6)
                } else {
                    findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView)
                        .removeBadge(R.id.home_tab_more_item)
                }
            }
        }
        viewModel.onboardingEvent.liveData.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                if (event == OnboardingEvent.ShowDynamicOnboarding) {
                    viewModel.onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.DASHBOARD)
                } else if (event == OnboardingEvent.ShowOnboarding) {
                    // An onboarding fragment already added under the tag is reused, so it is never
                    // added a second time; it is only added when it is a DialogFragment that is
                    // neither added nor state-saved.
                    val onboardingFragment = childFragmentManager.findFragmentByTag("OnboardingFragment_TAG")
                        ?: OnboardingFragment::class.java.newInstance()
                    if (onboardingFragment is DialogFragment && !onboardingFragment.isStateSaved && !onboardingFragment.isAdded) {
                        childFragmentManager.beginTransaction()
                            .add(onboardingFragment, "OnboardingFragment_TAG")
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
        viewModel.chatsAvailable.liveData.observe(viewLifecycleOwner) { available ->
            if (available != null) {
                if (available) {
                    // When enabling, refreshing starts at once only if the owner is already
                    // started; otherwise refreshEnabled alone is set and starting is left to the
                    // owner's ON_START.
                    chatsObserver?.let { observer ->
                        // Already enabled, the owner's ON_START has started it (a view made again gets the kept value).
                        if (observer.refreshEnabled) return@let
                        observer.refreshEnabled = true
                        if (observer.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            observer.start()
                        }
                    }
                } else {
                    // Disabling calls stop only when refreshing was enabled, so stop is not called
                    // twice.
                    chatsObserver?.let { observer ->
                        if (observer.refreshEnabled) {
                            observer.refreshEnabled = false
                            observer.stop()
                        }
                    }
                }
            }
        }
        viewModel.onboardingDynamicDelegate.navigationState.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // Opens full-screen stories with the navigation data from the dynamic onboarding
                // delegate, without shared element transitions.
                findNavController().navigate(
                    R.id.action_home_to_stories_fullscreen,
                    bundleOf("FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(data)), null, null
                )
            }
        }
        viewModel.globalStoryTransition.observe(viewLifecycleOwner) { transition ->
            if (transition != null) {
                val storyId = transition.groupId
                // A placeholder group is built from the transition's group id: one unknown story
                // with a loader background, opened at index 0, so the stories screen has a group
                // to open.
                val stories = listOf(
                    FullScreenStory.UnknownStory(storyId, "global_story_transition", StoryBackground.Loader)
                )
                val groups = listOf(FullScreenStoriesRemoteGroup(storyId, "global_story_transition", stories))
                val arguments = FullScreenStoriesArguments(FullScreenStoriesNavigationData(0, groups))
                val bundle = bundleOf("FullScreenStoriesFragment_ARG_KEY" to arguments)
                val container = findViewCached<FrameLayout>(R.id.homeFragmentContainer)
                // The home container is passed as a shared element, so the move into stories is
                // animated from it.
                findNavController().navigate(
                    R.id.action_home_to_stories_fullscreen,
                    bundle, null, FragmentNavigatorExtras(container.getTransitionPair())
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (::navigationDelegate.isInitialized) {
            // indexOf yields -1 if the selected tab is not in the navigator's list.
            val selected = navigationDelegate.tabs.indexOf(navigationDelegate.selectedTab)
            savedNavState.putInt(BaseBottomNavTabController.CURRENT_TAB_STATE_KEY, selected)
        }
        // The same bundle is written to the outState whether or not the navigator was built, so a
        // restore always finds the key read in onViewCreated.
        outState.putBundle("state_home_bottom_navigation_state", savedNavState)
    }

    override fun onDestroyView() {
        // The tab index is stored before super.onDestroyView, while the navigator and its bar
        // still belong to this view.
        if (::navigationDelegate.isInitialized) {
            val selected = navigationDelegate.tabs.indexOf(navigationDelegate.selectedTab)
            savedNavState.putInt(BaseBottomNavTabController.CURRENT_TAB_STATE_KEY, selected)
        }
        super.onDestroyView()
        // The cache is cleared after the view is gone, so the next view starts with no cached
        // views.
        clearCache()
    }

    fun clearCache() {
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        // Attached on every start and removed on every stop, so only one listener is on the root
        // layout at a time.
        addKeyboardBottomNavigationListener()
    }

    override fun onStop() {
        super.onStop()
        // Removes the listener from the root layout of the current view, where
        // addKeyboardBottomNavigationListener attached it.
        val rootLayout = findViewCached<ConstraintLayout>(R.id.rootLayout)
        keyboardListener?.let { rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
    }

    override fun onCreated() {
        // Shows the fingerprint suggestion 150 ms after the callback, posted through a Handler on
        // the calling thread's looper.
        Handler().postDelayed({ showFingerprintSuggestion() }, 150)
    }

    override fun onOnboardingFinished() {
        // The completion request runs on the scheduler given by
        // appointmentSourceProvider.referralSource, and its subscription is passed to
        // untilCleared.
        val request = viewModel.setOnboardingCompletedUseCase()
            .subscribeOn(viewModel.appointmentSourceProvider.referralSource)
        viewModel.untilCleared(request.subscribe())
        // The dashboard screen is handled at once, without waiting for the request to finish.
        viewModel.onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.DASHBOARD)
    }

    override fun onDestination(data: DestinationData) {
        // A single destination from the stories manager is wrapped into intent data, so it takes
        // the same path as any other navigation request.
        handleIntentData(navDataBuilder.makeAppointmentIntent(listOf(data)))
    }

    fun showFingerprintSuggestion() {
        // The dialog cannot be cancelled, and its result code sends a positive click to the
        // fingerprint branch of onPositiveClick.
        val args = InfoDialogArguments(
            title = getString(R.string.pin_code_fingerprint_dialog_title),
            message = getString(R.string.pin_code_fingerprint_dialog_content),
            content = null,
            positiveButtonText = getString(R.string.pin_code_fingerprint_dialog_positive_button),
            negativeButtonText = getString(R.string.pin_code_fingerprint_dialog_negative_button),
            resultCode = FINGERPRINT_SUGGESTION_DIALOG_TAG,
            cancelable = false
        )
        val tag = FINGERPRINT_SUGGESTION_FRAGMENT_TAG
        // A dialog already added under the tag is reused, so at most one suggestion is added
        // through this method.
        val newFragment = childFragmentManager.findFragmentByTag(tag)
            ?: FingerprintSuggestionDialogFragment::class.java.newInstance()
        if (newFragment is DialogFragment) {
            if (!newFragment.isStateSaved && !newFragment.isAdded) {
                // Arguments are set before the add, and only when the fragment is neither state-saved nor added.
                newFragment.arguments = bundleOf("FingerprintSuggestionDialogFragment_ARG_KEY" to args)
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(newFragment, tag)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun setBottomNavigationVisible(visible: Boolean) {
        // Without its view (a child screen ends after home's view is gone) there is no bar to change.
        if (view != null) findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView).setVisibleOrGone(visible)
        keyboardVisible = visible
    }

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible = visible
    }

    fun isKeyboardVisible(): Boolean = keyboardVisible

    private fun addKeyboardBottomNavigationListener() {
        // With the keyboard shown the bar is always gone; with it hidden the bar is shown only if
        // keyboardVisible is true, so a screen that asked to hide the bar keeps it hidden.
        keyboardListener = findViewCached<ConstraintLayout>(R.id.rootLayout).attachLayoutListener { keyboardShown ->
            val keyboardHidden: Boolean = !keyboardShown
            findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView).let { navView ->
                if (keyboardHidden) {
                    if (!keyboardVisible) navView.setGone() else {
                        navView.setVisible()
                    }
                } else {
                    navView.setGone()
                }
            }
        }
    }

    /**
     * Returns the cached view for the id or looks it up in this fragment's view and caches it; the
     * result is cast to the caller's type without a check.
     */
    private fun <T : View> Fragment.findViewCached(id: Int): T {
        return viewCache[id.toInt()] as? T ?: run {
            (this.view?.findViewById<View>(id)?.also { viewCache[id.toInt()] = it })
        } as T
    }

    override fun onResume() {
        // Both permission states are sent to the session service before super.onResume, on every
        // resume, so a change made in system settings is picked up when the user comes back.
        val granted = locationPermissions.all { isPermissionGranted(it) }
        viewModel.sessionService.subscribe(IdentityAttribute.GrantedAttribute("location_permission", granted)
        )
        viewModel.sessionService.subscribe(IdentityAttribute.GrantedAttribute("push_permission", NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()))
        super.onResume()
    }

    /**
     * The result comes straight from the navigator's syncSelectionWithFragment.
     */
    override fun isLoading(): Boolean = navigationDelegate.syncSelectionWithFragment()

    override fun showLoading(): Boolean {
        // The navigator's handleBack is called and true is always returned.
        navigationDelegate.handleBack()
        return true
    }

    fun getSelectedTab(): BottomNavigationTab? {
        val selectedItemId = findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView).selectedItemId
        // Maps the bar's selected menu item back to its tab; it yields null when no tab has that
        // menu item id.
        return HomeNavigationTab.values().find { it.tab.menuItemId == selectedItemId }?.tab
    }

    fun switchTab(data: TabSwitchData) {
        // An unknown tab id is ignored.
        val switched = HomeNavigationTab.findByTabId(data.navigationTabId) ?: return
        val currentSelectedTab = findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView).selectedItemId
        val switchedSelectedTab = switched.menuItemId
        // The bar is selected again only if another tab is asked for or resetToTheRoot is set;
        // asking for the current tab without reset does nothing.
        if (currentSelectedTab != switchedSelectedTab || data.resetToTheRoot) {
            findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView)
                .setSelectedItemId(switchedSelectedTab)
        }
    }

    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            // Opens the add-fingerprint screen, tagged as coming from the suggestion dialog.
            FINGERPRINT_SUGGESTION_DIALOG_TAG -> {
                val arguments = AddFingerprintArguments(
                    AnalyticsEventsFactory.FingerprintActivationsSource.FROM_ACTIVATION_SUGGESTION_DIALOG
                )
                findNavController().navigate(
                    R.id.action_home_to_add_fingerprint,
                    bundleOf("AddFingerprintFragment_ARG_KEY" to arguments), null, null
                )
            }
            PIN_CODE_SUGGESTION_DIALOG_TAG -> {
                val arguments = CreatePinCodeArguments(AnalyticsEventsFactory.PinCodeActivationSource.FROM_ACTIVATION_SUGGESTION_DIALOG)
                // The created pin code screen reports back to this fragment
                NavigationHelper.onNextFragmentAttached(this) {
                    val fragment = fragmentManager?.fragments?.firstOrNull { it is CreatePinCodeFragment }
                    fragment?.setTargetFragment(this@HomeFragment, 0)
                }
                findNavController().navigate(
                    R.id.action_home_to_create_pin,
                    bundleOf("CreatePinCodeFragment_ARG_KEY" to arguments), null, null
                )
            }
            else -> {}
        }
    }

    override fun onNegativeClick(requestCode: Int) {}

    override fun onDismissed(requestCode: Int) {}

    override val navController: NavController
        get() = findNavController()

    val hostFragment: Fragment
        get() = this

    fun setBottomNavigationPadding(bottom: Int) {
        val navView = findViewCached<SmartBottomNavigationView>(R.id.bottomNavigationView)
        navView.setPadding(navView.paddingLeft, navView.paddingTop, navView.paddingRight, bottom)
    }

    override fun handleIntentData(data: BottomNavigationIntentData) {
        val tabData = data.tabId
        val stackData = data.destinations
        // With only destinations, each one is pushed in order on the home nav controller, skipping
        // one that is already the current destination.
        if (tabData == null && stackData.isNotEmpty()) {
            stackData.forEachIndexed { _, destinationData ->
                val destinationId = destinationData.destinationId
                val isAlreadyOnDestination = isCurrentDestination(destinationId, findNavController())
                if (!isAlreadyOnDestination) findNavController().navigate(
                    destinationId,
                    destinationData.destinationArgs,
                    null,
                    null
                )
            }
        } else if (tabData != null && stackData.isEmpty()) {
            switchTab(tabData)
        } else if (tabData != null && stackData.isNotEmpty()) {
            val moreTab = HomeNavigationTab.MORE
            val moreTabId = moreTab.id
            val tabId = tabData.navigationTabId
            if (tabId == moreTabId) {
                // The more tab is switched through the navigator and then marked in the bar, and
                // only when it is not already selected.
                if (navigationDelegate.selectedTab != moreTab.tab) {
                    navigationDelegate.switchTab(moreTab.tab)
                    navigationDelegate.navigationView.setSelectedItemId(moreTab.tab.menuItemId)
                }
            } else {
                switchTab(tabData)
            }
            // An unknown tab id or a tab with no fragment skips the destinations.
            HomeNavigationTab.findByTabId(tabId)?.let { tab ->
                navigationDelegate.findFragmentForTab(tab)?.navigateToDestinations(stackData)
            }
        }
    }

    companion object {
        /**
         * Request codes that onPositiveClick uses to tell the two suggestion dialogs apart.
         */
        private const val FINGERPRINT_SUGGESTION_DIALOG_TAG = 150220
        private const val PIN_CODE_SUGGESTION_DIALOG_TAG = 150221
        /**
         * Tag used to find an already added fingerprint suggestion dialog before a new one is
         * made.
         */
        private const val FINGERPRINT_SUGGESTION_FRAGMENT_TAG = "FingerprintSuggestionDialogFragment_TAG"
    }
}
