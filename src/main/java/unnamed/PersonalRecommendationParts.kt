package unnamed

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ru.syrivel.lk.data.recommended.api.services.RecommendedApiService
import timber.log.Timber

/* The personal recommendation screen's view model's parts (AppointmentPatientViewModel and its fragment name them). */

object RxSchedulers {
    @JvmField
    val COMPUTATION: Scheduler = Schedulers.computation()
}

/** A failed request (kind 2: the checkup call) is logged; the screen shows its dialog regardless. */
class ErrorAction(val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}

/** The checkup call's request (checkups/notification). */
class RequestCheckupCall(@JvmField val api: RecommendedApiService)

/** The selected EHR's patient data (CheckupSources.PatientDataLoaded) of the screen's source. */
fun ServiceProvider.provide(): CheckupSources.PatientDataLoaded = service

fun CheckupSources.PatientDataLoaded.observe() = observeLoaded()

/** AppointmentPatientViewModel's step counter: each step reaches the screen's holder. */
class StepSink(private val holder: LiveDataHolder<Int?>) : io.reactivex.Observer<Int> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) = Unit
    override fun onNext(step: Int) = holder.publish(step)
    override fun onError(e: Throwable) = Timber.e(e)
    override fun onComplete() = Unit
}
