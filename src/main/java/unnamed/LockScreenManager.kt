package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.avapeter.selfservice.R

/**
 * Counts started activities, and when the app comes back to the foreground with a PIN code set,
 * MainActivity is sent to the lock screen. Written for the job of the first commit's SessionLifecycleCallbacks,
 * which ScandinaviaApp registers in its place; nothing builds this one.
 */
class LockScreenManager(private val lockScreenRouter: LockScreenRouter) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var isChangingConfigurations = false

    override fun onActivityStarted(activity: Activity) {
        // Only a return from the background (no activity started before) asks for the lock.
        if (startedActivities++ == 0 && !isChangingConfigurations) lockScreenRouter.onAppForeground(activity)
        isChangingConfigurations = false
    }

    override fun onActivityStopped(activity: Activity) {
        isChangingConfigurations = activity.isChangingConfigurations
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    /** Decides whether the activity shows the lock screen; the PIN area supplies it. */
    fun interface LockScreenRouter {
        fun onAppForeground(activity: Activity)
    }

    /**
     * Sends the shown screen to the lock screen when a PIN code is stored. A cold start is left to the
     * launch screen, which routes to the lock screen itself.
     */
    class PinCodeRouter(
        private val navControllerHolder: NavControllerHolder,
        private val getCurrentPinCodeUseCase: Provider3<GetCurrentPinCodeUseCase>,
        private val schedulers: AppointmentSourceProvider
    ) : LockScreenRouter {
        override fun onAppForeground(activity: Activity) {
            val navController = navControllerHolder.navController ?: return
            val current = navController.currentDestination?.id
            if (current == null || current == R.id.launchFragment || current == R.id.lockScreenFragment) return
            getCurrentPinCodeUseCase.get().execute()
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
                .subscribe({ if (it is PinCodeState.EncodedPinCodeState) navController.navigate(R.id.lockScreenFragment) }, { })
        }
    }
}
