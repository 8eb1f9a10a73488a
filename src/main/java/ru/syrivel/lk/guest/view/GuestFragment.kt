/*
 * Hosts the guest area's bottom navigation bar, with a BottomNavTabController over
 * childFragmentManager owning the tab fragments. The selected tab index is stored in savedNavState
 * whenever the view is destroyed or state is saved, and restored into a new controller on the next
 * onViewCreated. Incoming intent data navigates the outer NavController, switches tabs, or does
 * both and forwards the destinations to the target tab's fragment. Between onStart and onStop a
 * layout listener hides the bar or shows it, depending on its boolean and on animationEnabled.
 */
package ru.syrivel.lk.guest.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import kotlinx.android.synthetic.main.fragment_guest.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.guest.navigation.GuestNavigationTab
import unnamed.BaseBottomNavTabController
import unnamed.BottomNavTabController
import unnamed.BottomNavigationHost
import unnamed.BottomNavigationTab
import unnamed.KeyboardVisibilityListener
import unnamed.isCurrentDestination
import unnamed.attachLayoutListener
import unnamed.booleanOrFalse
import unnamed.fadeInDefault
import androidx.navigation.fragment.findNavController as findRemoteNavController
import unnamed.getParcelableArgument
import unnamed.isVisibleOnScreen
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.setGone

class GuestFragment : BaseFragment(), BottomNavigationHost {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Parsed on first access and then cached; the value is null when the fragment has no arguments
     * bundle.
     */
    private val argumentsLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.let { getParcelableArgument<GuestFragmentArguments>("_ARG_KEY", it) } }

    override val layoutResId = R.layout.fragment_guest

    private lateinit var navigationDelegate: BottomNavTabController

    /**
     * Outlives the view, so a fragment that only loses its view keeps its tab; it is still empty
     * on a first creation, which onActivityCreated checks.
     */
    private var savedNavState = Bundle()

    /**
     * Read by the layout listener: when it reports false, true fades the bar in and false keeps it
     * gone.
     */
    private var animationEnabled: Boolean = true

    private var keyboardLayoutListener: KeyboardVisibilityListener? = null

    private val bottomNavigationTransition = lazy {
        resources.getDimensionPixelSize(R.dimen.bottom_navigation_bar_height).toFloat()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Replaces the empty bundle, so both restoreSelectedTab and onActivityCreated see the
            // restored state.
            savedNavState = it.getBundle("state_guest_bottom_navigation_state") as Bundle
        }
        // With withBackStack set on a first creation, the offset equals the bar height and shifts
        // the bar down by that amount. After a save that recorded the bar as visible, the offset
        // is 0.
        val offset = if (argumentsLazy.value?.withBackStack.booleanOrFalse() && !savedInstanceState?.getBoolean("state_bottom_nav_animation_completed").booleanOrFalse()) {
            bottomNavigationTransition.value
        } else {
            DEFAULT_OFFSET.toFloat()
        }
        bottomNavigationView.translationY += offset
        navigationDelegate = BottomNavTabController(childFragmentManager, bottomNavigationView).apply {
            restoreSelectedTab(savedNavState)
        }
    }

    override fun onDestroyView() {
        if (::navigationDelegate.isInitialized) {
            // Stored here as well as in onSaveInstanceState, because a destroyed view without a
            // state save still reuses savedNavState in the next onViewCreated.
            savedNavState.putInt(BaseBottomNavTabController.CURRENT_TAB_STATE_KEY, navigationDelegate.tabs.indexOf(navigationDelegate.selectedTab))
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (::navigationDelegate.isInitialized) {
            savedNavState.putInt(BaseBottomNavTabController.CURRENT_TAB_STATE_KEY, navigationDelegate.tabs.indexOf(navigationDelegate.selectedTab))
        }
        outState.putBundle("state_guest_bottom_navigation_state", savedNavState)
        // The flag is written only when the bar is on screen, so a later recreation skips the
        // offset.
        if (bottomNavigationView != null && bottomNavigationView.isVisibleOnScreen()) {
            outState.putBoolean("state_bottom_nav_animation_completed", true)
        }
    }

    fun getCurrentDestination(): BottomNavigationTab? {
        val selectedTabId = bottomNavigationView.selectedItemId
        // Maps the selected menu item back to its tab, returning null when no tab uses that item
        // id.
        return GuestNavigationTab.values().find { it.tab.menuItemId == selectedTabId }?.tab
    }

    override fun isLoading(): Boolean = navigationDelegate.syncSelectionWithFragment()

    override fun showLoading(): Boolean {
        navigationDelegate.handleBack()
        return true
    }

    override val navController: NavController
        get() = findRemoteNavController()

    override fun handleIntentData(data: BottomNavigationIntentData) {
        val tabSwitch = data.tabId
        val destinations = data.destinations
        // With no tab and no destinations, none of the branches runs and the data is ignored.
        when {
            (tabSwitch == null && destinations.isNotEmpty()) -> {
                destinations.forEach { destination ->
                    val destinationId = destination.destinationId
                    // Destinations that are already current are skipped, so the same screen is not
                    // pushed twice.
                    if (!isCurrentDestination(destinationId, findRemoteNavController())) {
                        findRemoteNavController().navigate(destinationId, destination.destinationArgs, null, null)
                    }
                }
            }
            (tabSwitch != null && destinations.isEmpty()) -> handleTabSwitch(tabSwitch)
            (tabSwitch != null && destinations.isNotEmpty()) -> {
                // The tab is switched before the destinations are forwarded. An unknown tab id, or
                // a tab without a fragment, drops the destinations.
                handleTabSwitch(tabSwitch)
                GuestNavigationTab.findTabById(tabSwitch.navigationTabId)?.let {
                    navigationDelegate.findFragmentForTab(it)?.navigateToDestinations(destinations)
                }
            }
        }
    }

    private fun handleTabSwitch(intentData: TabSwitchData) {
        // Unknown tab ids are ignored.
        val tab = GuestNavigationTab.findTabById(intentData.navigationTabId) ?: return
        val currentItemId = bottomNavigationView.selectedItemId
        val destinationItemId = tab.menuItemId
        // The current item is set again only when resetToTheRoot asks for it.
        if (currentItemId != destinationItemId || intentData.resetToTheRoot) {
            bottomNavigationView.selectedItemId = destinationItemId
        }
    }

    override fun setBottomNavigationVisible(enabled: Boolean) {
        bottomNavigationView.setVisibleOrGone(enabled)
        // The flag follows the view, so the layout listener later keeps the same visibility.
        animationEnabled = enabled
    }

    /**
     * Unlike setBottomNavigationVisible, this changes only the flag, not the view.
     */
    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    override fun onStart() {
        super.onStart()
        addKeyboardBottomNavigationListener()
    }

    private fun addKeyboardBottomNavigationListener() {
        // The listener reference is kept so onStop can detach exactly this instance before the
        // next onStart attaches a new one.
        keyboardLayoutListener = rootLayout.attachLayoutListener {
            if (!it) {
                if (animationEnabled) {
                    bottomNavigationView.fadeInDefault()
                } else {
                    bottomNavigationView.setGone()
                }
            } else {
                bottomNavigationView.setGone()
            }
        }
    }

    fun isAnimationEnabled() = animationEnabled

    fun asFragment(): Fragment = this

    /**
     * Only the bottom padding changes; the other three sides keep their current values.
     */
    fun setBottomNavPadding(bottomPadding: Int) {
        bottomNavigationView.run {
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applying the tab from the arguments only when nothing was restored keeps a restored
        // selection from being overwritten.
        if (savedNavState.isEmpty) {
            argumentsLazy.value?.let {
                val tabId = it.tabId
                GuestNavigationTab.findTabById(tabId)?.let { tab ->
                    val menuItemId = tab.menuItemId
                    bottomNavigationView.selectedItemId = menuItemId
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        rootLayout.run {
            keyboardLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
        // Cleared so that a later onStop, with no new onStart before it, removes nothing.
        keyboardLayoutListener = null
    }
}
