package unnamed

import io.reactivex.internal.operators.observable.ObservableTimer
import java.util.concurrent.TimeUnit

class TimedAutoRefresh(
    val source: AppointmentSourceProvider,
    val checker: ToggleState,
    refreshOnStart: Boolean,
) : AbstractResponseMapper() {
    val subject = StateHolder<UiEvent?>(null)
    val invoker: StateObservable? = subject.callback as StateObservable?

    init {
        // Without both conditions no refresh event is emitted and no timer starts.
        if (refreshOnStart && checker.isEnabled()) {
            // The refresh is emitted at once, before the delayed timer.
            subject.setCallback(UiEvent.Refresh)

            // one-shot timer that fires after 5 seconds
            val unit = TimeUnit.SECONDS
            val scheduler = AppSchedulers.computation
            if (unit == null) throw NullPointerException("unit is null")
            if (scheduler == null) throw NullPointerException("scheduler is null")
            val disposable = ObservableTimer(
                Math.max(5.toLong(), 0),
                    unit, scheduler)
                    .S8XFiHFE1Or1VbnW8l33sE6MOIX8(source.appointmentSource())
                    .YGrmlw8EP2RkMqduGsSae(SwitchConsumer4(7, this))
            // Registered so the timer's lifetime follows this mapper's disposal.
            register(disposable)
        }
    }
}
