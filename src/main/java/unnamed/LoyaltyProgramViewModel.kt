/*
 * Backs a list of loyalty-program operations by fetching the selected EHR id on the referral
 * scheduler and then loading pages through the retrying request. Results land in resultState,
 * whose LiveData feeds items through DispatchConsumer2. Each subscription is passed to
 * untilCleared.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.loyaltyprogram.view.adapter.LoyaltyProgramCellsBuilder

class LoyaltyProgramViewModel(
    val cellsBuilder: LoyaltyProgramCellsBuilder,
    val getLoyaltyProgramLastOperationsListUseCase: DisposableHolder,
    val loyaltyProgramInfo: LoyaltyProgramResult.Status,
    getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    val schedulers: AppointmentSourceProvider
) : BaseViewModel() {

    val resultState: StateHolder<OperationsListState?> = StateHolder<OperationsListState?>(null)

    val items = MediatorLiveData<List<Countable>>()

    /** The EHR whose operations are shown; the next pages are loaded for it too. */
    var ehrId: Long = 0L
        private set

    init {
        items.addSource(resultState.liveData, DispatchConsumer2(0, this))

        // Until resultState produces content, the list holds only the loading cell.
        items.value = listOf(LoadingCell2)

        val selectedEhrId = getSelectedEhrIdUseCase.getSelectedEhrId()
            .subscribeOn(schedulers.referralSource)
        // ActionDispatcher4 handles the fetched EHR id and SwitchedCallback2 handles the failure,
        // and both are bound to this view model.
        val observer = ConsumerSingleObserver<EhrId>(ActionDispatcher4(8, this), SwitchedCallback2(2, this))
        selectedEhrId.subscribe(observer)
        untilCleared(observer)
    }

    fun loadOperations(limit: Int, offset: Long) {
        // The second argument is the EHR id (the selected EHR's, on the first page).
        ehrId = offset
        val operations = getLoyaltyProgramLastOperationsListUseCase.disposable
            .requestWithRetry(limit, offset)
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        // The success consumer gets this page's limit and offset, and the error consumer gets the
        // limit with a fixed 1.
        val observer = ConsumerSingleObserver<Any?>(
            OperationsSuccessConsumer(this, limit, offset),
            ViewModelConsumer(this, limit, 1)
        )
        operations.subscribe(observer)
        // Handing the observer to untilCleared ties this page's request to the view model's
        // lifetime, as with the EHR id fetch.
        untilCleared(observer)
    }

}
