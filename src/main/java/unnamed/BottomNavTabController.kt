/*
 * Keeps a bottom navigation bar and a fragment container in step. Each tab is a host fragment
 * found by its tag; it is detached when another tab is shown and reattached, not rebuilt, when
 * selected again. restoreSelectedTab must run first: it shows the saved or default tab and only
 * then installs the selection listeners. Back handling asks the active host fragment and its
 * nested nav controller before falling back to the default tab, and subclasses supply the tab list
 * and default.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomnavigation.BottomNavigationView

import renrerel.kotlin.ui.views.SmartBottomNavigationView

import ru.avapeter.selfservice.R

import ru.syrivel.lk.common.navigation.bottomnav.fragments.BottomNavigationTabHostFragment
import ru.syrivel.lk.guest.navigation.GuestNavigationTab

abstract class BaseBottomNavTabController(
    val fragmentManager: FragmentManager,
    val containerId: Int,
    view: SmartBottomNavigationView
) {
    val navigationView: BottomNavigationView = view
    var selectedTab: BottomNavigationTab? = null
        private set
    private var isCommitting: Boolean = false

    fun restoreSelectedTab(savedState: Bundle?) {
        // The saved value is an index into tabs; a missing key gives -1, and that or any
        // out-of-range index falls back to defaultTab through getOrNull.
        val tab = if (savedState != null) {
            tabs.getOrNull(savedState.getInt(CURRENT_TAB_STATE_KEY, -1)) ?: defaultTab
        } else defaultTab

        switchTab(tab)
        navigationView.selectedItemId = tab.menuItemId
        navigationView.setOnItemSelectedListener(TabSelectedListener(navigationView, this))
        navigationView.setOnItemReselectedListener(TabReselectedListener(navigationView, this))
    }

    /**
     * Returns true when back was consumed. A loading host fragment counts as handled, then nested
     * navigateUp is tried, then a switch to the default tab; false means the default tab is
     * already selected and could not navigate up.
     */
    fun syncSelectionWithFragment(): Boolean {
        var handledByFragment = isCurrentFragmentAtRoot()
        if (!handledByFragment) {
            handledByFragment = findCurrentTabFragment()?.nestedNavController?.navigateUp() == true
            if (!handledByFragment) {
                val mainTab = defaultTab
                if (selectedTab != mainTab) {
                    switchTab(mainTab)
                    val buttonId = mainTab.menuItemId
                    // The tag is set only for the length of this programmatic selection and
                    // cleared right after.
                    navigationView.setTag("VIEW_TAG_IGNORE_CHANGES")
                    navigationView.selectedItemId = buttonId
                    navigationView.setTag(null)
                    return true
                }
            }
        }
        return handledByFragment
    }

    fun handleBack() {
        // navigateUp runs only when showLoading() on the active host fragment does not report
        // true.
        if (!findCurrentTabFragment()?.showLoading().booleanOrFalse()) {
            findCurrentTabFragment()?.nestedNavController?.navigateUp()
        }
    }

    /**
     * The outgoing fragment is found through selectedTab before it is updated at the end, so the
     * tab being left is detached. A tab's fragment is created by reflection only the first time,
     * and later it is reattached.
     */
    fun switchTab(tab: BottomNavigationTab) {
        val transaction = fragmentManager.beginTransaction()
        findCurrentTabFragment()?.let { transaction.detach(it) }
        val fragment = fragmentManager.findFragmentByTag(tab.tag)
        fragment?.let { transaction.attach(it) }
            ?: transaction.add(containerId, tab.fragmentClass.newInstance(), tab.tag)
        transaction.commit()
        // selectedTab still names the outgoing tab here, so that tab's dialogs are dismissed. The
        // flag makes a nested switchTab, started during dismissal, commit without repeating
        // dismissal and the immediate execute.
        if (!isCommitting) {
            isCommitting = true
            // Dismiss dialogs of the active tab and of its first nested fragment
            findCurrentTabFragment()?.let { fragment ->
                BottomNavigationTabHostFragment.dismissDialogFragments(fragment.childFragmentManager)
                fragment.tabFragmentManager?.fragments?.getOrNull(0)?.let {
                    BottomNavigationTabHostFragment.dismissDialogFragments(it.childFragmentManager)
                }
            }

            // Execute the pending transactions right away
            fragmentManager.executePendingTransactions()
            isCommitting = false
        }
        selectedTab = tab
    }

    // region Tabs

    abstract val tabs: List<BottomNavigationTab>

    abstract val defaultTab: BottomNavigationTab

    private fun findCurrentTabFragment(): BottomNavigationTabHostFragment? {
        return fragmentManager.findFragmentByTag(selectedTab?.tag) as? BottomNavigationTabHostFragment
    }

    private fun isCurrentFragmentAtRoot(): Boolean {
        // Returns the active host fragment's isLoading() result; syncSelectionWithFragment treats
        // true as back already handled.
        return findCurrentTabFragment()?.isLoading().booleanOrFalse()
    }

    /**
     * An unknown menu id gives defaultTab, never null.
     */
    fun findTabById(id: Int): BottomNavigationTab =
        tabs.firstOrNull { it.menuItemId == id } ?: defaultTab

    fun findFragmentForTab(tab: BottomNavigationTab): BottomNavigationTabHostFragment? {
        return fragmentManager.findFragmentByTag(tab.tag) as? BottomNavigationTabHostFragment
    }

    // endregion

    companion object {
        /**
         * Qualifying the key with the companion's class name keeps it apart from other entries in
         * the same Bundle.
         */
        val CURRENT_TAB_STATE_KEY = "state_current_tab_in_" +
                BaseBottomNavTabController.Companion::class.java.name
    }
}

/**
 * The guest screen's tabs, hosted in guestFragmentContainer; login is the default tab.
 */
class BottomNavTabController(fragmentManager: FragmentManager, view: SmartBottomNavigationView) :
    BaseBottomNavTabController(fragmentManager, R.id.guestFragmentContainer, view) {
    override val tabs: List<BottomNavigationTab> = GuestNavigationTab.ALL_TABS
    override val defaultTab: BottomNavigationTab = GuestNavigationTab.LOGIN.tab
}
