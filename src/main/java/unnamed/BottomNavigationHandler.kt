package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.navOptions
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.guest.navigation.GuestNavigationTab
import ru.syrivel.lk.guest.view.GuestFragmentArguments
import ru.syrivel.lk.home.view.HomeFragmentArguments
import ru.syrivel.lk.onboarding.view.OnboardingOuterPagerFragment
import ru.syrivel.lk.onboarding.view.args.OnboardingOuterPagerFragmentArguments
import ru.syrivel.lk.onboarding.view.args.OnboardingWelcomeFragmentArguments
import ru.syrivel.lk.pincode.lockscreen.view.LockScreenFragment

/**
 * Common functions required to handle deep links that navigate to root destinations of the bottom
 * menu.
 */

abstract class BottomNavigationHandler(
    private val schedulers: AppointmentSourceProvider,
    private val factory: IsUserAuthorizedUseCase
) {

    var fragmentManager: FragmentManager? = null

    var navController: NavController? = null

    private var pendingObserver: ConsumerSingleObserver<*>? = null

    /**
     * Called to handle an incoming intent and navigate to the associated destination or switch bottom navigation tab.
     *
     * @param intent         Incoming intent.
     * @param isNavigationResolved State of the nav graph.
     */
    fun handleIntent(intent: Intent?, isNavigationResolved: Boolean): Boolean {
        // Returns false only for a null or unparsable intent; otherwise true, even if navigation
        // later does nothing.
        val data = intent?.let { parseIntent(it) } ?: return false
        when {
            // An unresolved graph navigates at once; a resolved one first runs the authorization
            // check asynchronously.
            !isNavigationResolved -> navigate(data)
            else -> {
                pendingObserver?.dispose()
                val observer = ConsumerSingleObserver<Boolean>(ScreenActionConsumer(0, data, this)::accept, ErrorLogger(3)::accept)
                factory.execute()
                    .observeOn(schedulers.appointmentSource)
                    .subscribeOn(schedulers.referralSource)
                    .subscribe(observer)
                pendingObserver = observer
            }
        }
        return true
    }

    /**
     * Cancels an authorization check still pending, so it navigates nothing after the host is destroyed.
     */
    fun dispose() {
        pendingObserver?.dispose()
        pendingObserver = null
    }

    /**
     * Called to parse [intent] data.
     *
     * @param intent Intent to parse.
     */
    protected abstract fun parseIntent(intent: Intent): BottomNavigationIntentData?

    /**
     * Accepts [data] with navigation directives. Handles navigation as configured.
     *
     * @param data Target data with navigation directives.
     */
    fun navigate(data: BottomNavigationIntentData) {
        // Without a NavController this is a silent no-op.
        val controller = navController ?: return
        when {
            // Nothing to do when neither a tab switch nor any destination is given.
            data.tabId == null && data.destinations.isEmpty() -> Unit
            // Skip when the first target destination is already current.
            data.destinations.isNotEmpty() && isCurrentDestination(data.destinations.first().destinationId, controller) -> Unit
            else -> fragmentManager?.takeIf { it.fragments.getOrNull(0) !is LockScreenFragment }?.let {
                if (!dispatchToVisibleFragment(data, it)) {
                    if (data.inAuthorizedGraph) {
                        // Inclusive popUpTo removes the existing authorized graph first, so only
                        // one instance stays on the back stack.
                        controller.navigate(
                            R.id.authorizedNavigation,
                            bundleOf("HomeFragment_ARG_KEY" to HomeFragmentArguments(data)),
                            navOptions { popUpTo(R.id.authorizedNavigation) { inclusive = true } },
                            null
                        )
                    } else {
                        // Guest requests reopen onboarding on the login tab of the guest screen.
                        val arguments = OnboardingOuterPagerFragmentArguments(
                            OnboardingWelcomeFragmentArguments(
                                GuestFragmentArguments(GuestNavigationTab.LOGIN.id, false)
                            )
                        )
                        controller.navigate(
                            R.id.onboardingFragment,
                            bundleOf("OnboardingOuterPagerFragment_ARG_KEY" to arguments),
                            navOptions { popUpTo(R.id.onboardingFragment) { inclusive = true } },
                            null
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * If suitable active fragment is visible in [fragmentManager], pass navigation request to it.
         *
         * @param data            Target data with navigation directives.
         * @param fragmentManager Fragment manager that will be asked for a secondary navigation handler.
         * @return Whether navigation was dispatched to the secondary handler.
         */
        fun dispatchToVisibleFragment(data: BottomNavigationIntentData, fragmentManager: FragmentManager): Boolean {
            // Check visible fragment.
            val handler: BottomNavigationHost? = if (data.inAuthorizedGraph) {
                // Only the first fragment is inspected; a host deeper in the list is ignored.
                fragmentManager.fragments.getOrNull(0) as? BottomNavigationHost
            } else {
                // For guest links the handler is the guest fragment inside the onboarding pager,
                // if present.
                val pagerFragment = fragmentManager.fragments.getOrNull(0) as? OnboardingOuterPagerFragment
                val guestFragmentProvider = pagerFragment?.findGuestFragment()
                guestFragmentProvider?.guestFragment
            }
            // False when no handler is found, so the caller falls back to graph navigation.
            handler?.handleIntentData(data) ?: return false
            return true
        }


    }
}
