/*
 * Reports whether the system lets the app show notifications, reading the setting again each time
 * the process comes to the foreground. The BehaviorProcessor keeps the latest foreground reading,
 * and observe puts a fresh reading in front of it. Registering with ProcessLifecycleOwner in init
 * ties updates to the whole app's start events.
 */
package ru.syrivel.lk.push.util.observer

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber
import io.reactivex.internal.operators.observable.ObservableFromPublisher as AvailabilityObservable
import unnamed.NotificationManagerCompat
import unnamed.ProcessorFlowable
import unnamed.PushStateObserver
import unnamed.StaticComponent

class PushStateObserverImpl(context: Context) : PushStateObserver, StaticComponent {
    private val processor = BehaviorProcessor.create<Boolean>()
    private val notificationHelper: NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun observe(): AvailabilityObservable<Boolean> {
        // startWith emits the current setting first, then the processor replays its retained value
        // if it has one. A new subscriber can therefore get two values in a row.
        val changes = ProcessorFlowable(processor)
            .startWith(notificationHelper.areNotificationsEnabled())
        return AvailabilityObservable(changes)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        val areEnabled = notificationHelper.areNotificationsEnabled()

        Timber.treeCount()

        // Each foreground start pushes the setting, even when it is unchanged, so the user may
        // have changed it in system settings meanwhile.
        processor.onNext(areEnabled)
    }
}
