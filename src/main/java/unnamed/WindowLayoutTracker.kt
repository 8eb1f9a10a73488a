/*
 * Shares one window-layout subscription per Activity among many callbacks. On an activity's first
 * showDialog it creates an ActivityWindowListener and registers it with WindowLayoutComponent.
 * Later calls for that activity only attach the new callback. observe detaches a callback and,
 * once its activity has none left, unregisters the platform listener. The outer lock keeps the
 * activity-to-listener and callback-to-activity maps in step.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.concurrent.withLock

class WindowLayoutTracker(
    private val windowComponent: WindowLayoutComponent
) : DialogLauncher {

    private val lock = ReentrantLock()
    private val activityListeners = mutableMapOf<Activity, ActivityWindowListener>()
    private val listenerActivities = mutableMapOf<LayoutConsumer<WindowFeatures>, Activity>()

    override fun showDialog(activity: Activity, options: LaunchOptions, callback: InfoConsumer) {
        lock.withLock {
            activityListeners[activity]?.apply {
                addListener(callback)
                listenerActivities[callback] = activity
            } ?: kotlin.run {
                val listener = ActivityWindowListener(activity).apply {
                    activityListeners[activity] = this
                    listenerActivities[callback] = activity
                    addListener(callback)
                }
                windowComponent.addWindowLayoutInfoListener(activity, listener)
            }
        }
    }

    override fun observe(callback: LayoutConsumer<WindowFeatures>) {
        lock.withLock {
            // A callback that was never registered, or was already removed, is ignored, so
            // repeated calls do nothing.
            val activity = listenerActivities.remove(callback) ?: return
            val listener = activityListeners[activity] ?: return

            listener.removeListener(callback)
            // Dropping the map entry as well means a later showDialog for this activity builds and
            // registers a fresh listener.
            if (listener.hasNoListeners()) {
                windowComponent.removeWindowLayoutInfoListener(listener)
                activityListeners.remove(activity)
            }
        }
    }

    @SuppressLint("NewApi")
    private class ActivityWindowListener(
        private val activity: Activity
    ) : Consumer<WindowLayoutInfo> {

        private val lock = ReentrantLock()
        private val listeners = mutableSetOf<LayoutConsumer<WindowFeatures>>()
        private var lastInfo: WindowFeatures? = null

        fun removeListener(listener: LayoutConsumer<WindowFeatures>) {
            lock.withLock {
                listeners.remove(listener)
            }
        }

        fun hasNoListeners(): Boolean {
            return listeners.isEmpty()
        }

        /**
         * Maps the raw info with WindowFeaturesMapper, caches it as lastInfo and passes it to
         * every current callback, all under the listener's own lock.
         */
        override fun accept(value: WindowLayoutInfo) {
            lock.withLock {
                val info = WindowFeaturesMapper.map(activity, value)
                lastInfo = info
                listeners.forEach { it.accept(info) }
            }
        }

        fun addListener(listener: InfoConsumer) {
            lock.withLock {
                // A late callback gets the cached features at once instead of waiting for the next
                // layout change. Before the first accept there is nothing to replay.
                lastInfo?.let { listener.accept(it) }
                listeners.add(listener)
            }
        }
    }
}
