/*
 * Passes window feature updates from a SidecarCompat to consumers registered per activity.
 * showDialog and observe add and remove ListenerEntry records under one shared lock. They tell the
 * sidecar to register an activity when its first entry arrives and to unregister it when its last
 * entry leaves. SidecarLayoutListener receives events, stores them on each matching entry and runs
 * that entry's consumer on its own executor.
 */
package unnamed

import android.app.Activity
import androidx.window.layout.SidecarCompat
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SidecarWindowLayoutTracker(
    sidecar: SidecarCompat?
) : DialogLauncher {

    companion object {
        /**
         * The lock lives in the companion, so every tracker instance serializes registration
         * through the same lock.
         */
        @JvmField
        val lock = ReentrantLock()

        @Volatile
        @JvmField
        var instance: SidecarWindowLayoutTracker? = null

    }

    val sidecar: ActivityListener? = sidecar

    /**
     * CopyOnWriteArrayList lets SidecarLayoutListener iterate a snapshot without the lock while
     * entries are added or removed.
     */
    val listeners = CopyOnWriteArrayList<ListenerEntry>()

    init {
        // Hands a SidecarLayoutListener to the sidecar through YRCqs4nyxZgF; nothing is registered
        // when sidecar is null.
        sidecar?.YRCqs4nyxZgF(SidecarLayoutListener())
    }

    override fun showDialog(
        owner: Activity,
        executor: CallbackExecutor,
        infoConsumer: InfoConsumer
    ) {
        lock.withLock {
            // Without a sidecar the consumer is called at once with an empty WindowFeatures and no
            // entry is stored.
            val sidecar = sidecar ?: return infoConsumer.accept(WindowFeatures(emptyList()))

            // wasEmpty is true when owner already has at least one entry.
            val wasEmpty = listeners.any { it.activity == owner }
            val entry = ListenerEntry(owner, executor, infoConsumer)
            listeners.add(entry)
            if (wasEmpty) {
                // The new entry sits at the end, so this finds an earlier entry for owner and
                // replays its last info; nothing is sent while that info is still null.
                listeners.firstOrNull { owner == it.activity }?.lastInfo?.let { info ->
                    entry.lastInfo = info
                    entry.executor.execute { entry.consumer.accept(info) }
                }

            } else {
                // First entry for this activity, so the sidecar starts reporting for it.
                sidecar.onActivityRegistered(owner)
            }
        }
    }

    /**
     * Removes every entry whose consumer is the same instance as callback. An activity is
     * unregistered only once none of its entries remain. Nothing is removed when there is no
     * sidecar.
     */
    override fun observe(callback: Consumer2<WindowFeatures>) {
        lock.withLock {
            val sidecar = sidecar ?: return
            val toBeRemoved = listeners.filter { it.consumer === callback }
            listeners.removeAll(toBeRemoved)
            toBeRemoved.forEach { entry ->
                val owner = entry.activity
                val isOwnerStillObserved = listeners.any { it.activity == owner }
                if (!isOwnerStillObserved) {
                    sidecar.onActivityUnregistered(owner)
                }
            }
        }

    }

    inner class SidecarLayoutListener : ActivityListener.ActivityDataListener {
        override fun onActivityEvent(
            activity: Activity,
            windowFeatures: WindowFeatures
        ) {
            // Runs without the lock and reads a snapshot of the list.
            listeners.forEach { entry ->
                if (entry.activity == activity) {
                    entry.lastInfo = windowFeatures
                    entry.executor.execute { entry.consumer.accept(windowFeatures) }
                }
            }
        }
    }

    class ListenerEntry(
        val activity: Activity,
        executor: CallbackExecutor,
        consumer: InfoConsumer
    ) {
        /**
         * Stays null until an event arrives for this activity or an earlier entry's info is
         * replayed.
         */
        var lastInfo: WindowFeatures? = null
        val executor: Executor = executor
        val consumer: Consumer2<WindowFeatures> = consumer
    }
}
