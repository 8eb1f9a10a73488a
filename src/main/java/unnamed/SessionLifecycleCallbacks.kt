package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.WindowManager

@SuppressLint("CheckResult")
class SessionLifecycleCallbacks(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val valueHolder: Provider3<GetCurrentPinCodeUseCase>
) : Application.ActivityLifecycleCallbacks {

    var stoppedForConfigChange = false
    var secureWindowEnabled = false
    var stoppedAtMillis = -1L

    val handler = Handler()

    /**
     * secureWindowEnabled stays false until the stored PIN state emits, and an error leaves it false.
     * It is read again at every stop, so a PIN set or removed meanwhile counts at the next start.
     */
    init {
        readPinState()
    }

    private fun readPinState() {
        valueHolder.get().execute()
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
            .subscribe({ secureWindowEnabled = it is PinCodeState.EncodedPinCodeState }, { })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        val now = SystemClock.elapsedRealtime()
        // At least 30 seconds since the last stop
        if (now - stoppedAtMillis >= 30000L && secureWindowEnabled) {
            // Activities that do not implement Expandable are skipped.
            val expandable = activity as? Expandable
            if (expandable != null && !expandable.isExpanded() && expandable.isCollapsed()
                && !stoppedForConfigChange) {
                handler.post(ExpandableCheckRunnable(2, expandable))
            }
            // Reset only after a qualifying start. A shorter gap keeps the earlier stop time.
            stoppedForConfigChange = false
            stoppedAtMillis = -1
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * FLAG_SECURE hides the window from the recents thumbnail and screenshots while paused. It is
     * cleared again on resume.
     */
    override fun onActivityPaused(activity: Activity) {
        if (secureWindowEnabled) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedAtMillis = SystemClock.elapsedRealtime()
        // A stop caused by rotation or another configuration change must not trigger the expand
        // check.
        stoppedForConfigChange = activity.isChangingConfigurations
        readPinState()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
