/*
 * Exposes the selected EHR as a SingleLiveEvent. The use case's Single is subscribed with
 * LiveDataDispatcher and ResultConsumer as its handlers, and the observer is then registered with
 * PairedListBase.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class EhrDataSourceImpl(
    val repository: GetSelectedEhrUseCase,
    val schedulers: SchedulerProvider,
) : PairedListBase(), EhrDataSource2 {

    override fun getEhrLiveData(): LiveData<EhrModel> {
        val liveData = SingleLiveEvent<EhrModel>()
        val ehr = repository.execute()
            .aL2u3fEBzufTBCrjxExSp5UkhufQ4(schedulers.referralSource)
            .YRCqs4nyxZgF(schedulers.appointmentSource)
        val onSuccess = LiveDataDispatcher(liveData, 0)
        val onError = ResultConsumer(liveData, 0)
        val observer = ConsumerSingleObserver(onSuccess, onError)
        ehr.subscribe(observer)

        // Each call creates a new SingleLiveEvent and a new subscription, so callers get a
        // separate LiveData every time.
        register(observer)
        return liveData
    }

}
