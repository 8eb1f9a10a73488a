/*
 * Exposes the selected EHR as LiveData: each selectedEhr call starts its own load through the use
 * case and returns a new SingleLiveEvent that the load's success or error consumer feeds.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class SelectedEhrLiveDataProvider(
    val repository: GetSelectedEhrUseCase,
    val schedulers: SchedulerProvider,
) : DisposableDelegate(), EhrDataSource2 {

    override fun selectedEhr(): LiveData<EhrModel> {
        val liveData = SingleLiveEvent<EhrModel>()
        // Loads on referralSource and delivers on appointmentSource.
        val ehr = repository.execute()
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        val onSuccess = ResultConsumer(liveData, 0)
        val onError = LiveDataDispatcher(liveData, 0)
        val observer = ConsumerSingleObserver(onSuccess, onError)
        ehr.subscribe(observer)

        // The inherited DisposableDelegate holds the subscription once it has started.
        register(observer)
        return liveData
    }

}
