/*
 * Base fragment for a bottom-navigation tab that holds a nested navigation host inside its own
 * view. onViewCreated looks up the nested NavController from the view with id navHostId, and
 * navigateToDestinations then sends destination chains through it, calling onBeforeNavigate first.
 * tabFragmentManager reaches the child manager of that nested host, and the loading checks are
 * passed on to the first fragment found there. nestedNavController is lateinit, so
 * navigateToDestinations must not run before onViewCreated.
 */
package ru.syrivel.lk.common.navigation.bottomnav.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.isCurrentDestination

abstract class BottomNavigationTabHostFragment : BaseFragment() {

    /**
     * ID фрагмента, на котором размещается вложенный [NavHostFragment]
     **/
    abstract val navHostId: Int

    abstract val navGraphId: Int

    lateinit var nestedNavController: NavController
        private set

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this line runs, reading the lateinit controller throws. findNavController returns
        // the controller attached to the host view.
        nestedNavController = view.findViewById<View>(navHostId).findNavController()
    }

    /**
     * шина событий в контейнере вкладок не подключается
     **/
    final override val eventBusEnabled = false

    /**
     * Null when no fragment with navHostId is attached to the child manager yet, for example
     * before the view is created.
     */
    val tabFragmentManager: FragmentManager?
        get() = childFragmentManager.findFragmentById(navHostId)?.childFragmentManager

    open fun onBeforeNavigate() = Unit

    open fun onTabSelectedAgain() = Unit

    /**
     * Takes the fragment at index 0 of the nested host's manager. Returns null when that list is
     * empty or the fragment is not a BaseFragment.
     */
    fun getCurrentTabFragment(): BaseFragment? =
        (tabFragmentManager?.getFragments()?.getOrNull(firstIndex) as? BaseFragment)

    /**
     * Переходит по цепочке назначений во вложенной навигации. Если назначение уже текущее,
     * повторно открывается только экран входа гостя с удалением прежнего из стека.
     **/
    fun navigateToDestinations(destinations: List<DestinationData>) {
        // Destinations are handled in list order, so [A, B] leaves B on top with A below it. Any
        // destination that is already current is skipped.
        onBeforeNavigate()
        destinations.forEach { (destinationId, destinationArgs) ->
            if (!isCurrentDestination(destinationId, nestedNavController)) {
                nestedNavController.navigate(destinationId, destinationArgs, null, null)
            } else when(destinationId) {
                // When the guest login screen is already current, popUpTo with inclusive true
                // removes the existing entry, and a new instance is then pushed with the new
                // arguments.
                R.id.loginGuestFragment -> {
                    val navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(false)
                        .setPopUpTo(R.id.loginGuestFragment, true)
                        .build()
                    nestedNavController.navigate(destinationId, destinationArgs, navOptions, null)
                }
            }
        }
    }

    companion object {
        private const val firstIndex = 0
        /**
         * Закрывает все диалоги (DialogFragment) из переданного FragmentManager.
         **/
        fun dismissDialogFragments(fragmentManager: FragmentManager?) {
            // A null manager does nothing. Otherwise every DialogFragment among the manager's
            // current fragments is dismissed.
            fragmentManager?.getFragments()?.filterIsInstance<DialogFragment>()?.forEach(DialogFragment::dismiss)
        }
    }
    /**
     * состояние загрузки берётся из текущего фрагмента вкладки
     **/
    final override fun isLoading(): Boolean = getCurrentTabFragment()?.isLoading() ?: false

    /**
     * Returns false when there is no current tab fragment.
     */
    final override fun showLoading(): Boolean = getCurrentTabFragment()?.showLoading() ?: false
}
