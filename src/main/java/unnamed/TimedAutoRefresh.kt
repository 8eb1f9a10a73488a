/*
 * Exposes UiEvent values as LiveData, starting at null. When refreshOnStart is set and the checker
 * is enabled, it emits Refresh at once. It also starts a one-shot timer, whose result is handed to
 * SwitchConsumer4.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.operators.observable.ObservableTimer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TimedAutoRefresh(
    val source: AppointmentSourceProvider,
    val checker: ToggleState,
    refreshOnStart: Boolean,
) : DisposableDelegate() {
    val subject = StateHolder<UiEvent?>(null)
    val currentValue: LiveData<UiEvent?> = subject.state

    init {
        if (refreshOnStart && checker.isEnabled) {
            subject.setValue(UiEvent.Refresh)

            // one-shot timer that fires after 5 seconds
            val unit = TimeUnit.SECONDS
            val scheduler = Schedulers.computation()
            // Math.max(5, 0) gives a delay of 5 seconds. The timer fires once on the computation
            // scheduler and is observed on source.appointmentSource.
            val disposable = ObservableTimer(
                Math.max(5.toLong(), 0),
                    unit, scheduler)
                    .observeOn(source.appointmentSource)
                    .subscribe(SwitchConsumer4(7, this))
            // The timer's disposable is registered with the DisposableDelegate base.
            register(disposable)
        }
    }
}
