package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.loyaltyprogram.view.adapter.LoyaltyProgramCellsBuilder

class LoyaltyProgramViewModel(
    val cellsBuilder: LoyaltyProgramCellsBuilder,
    val getLoyaltyProgramLastOperationsListUseCase: DisposableHolder,
    val loyaltyProgramInfo: LoyaltyProgramResult.Status,
    getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    val schedulers: SchedulerProvider
) : BaseViewModel() {

    val resultState: StateHolder<LoyaltyOperationsState?> = StateHolder<LoyaltyOperationsState?>(null)

    val items = DownloadRequest<List<CellItem>>()

    init {
        // Registered before the placeholder is set, so the cell list follows every later change of
        // resultState.
        items.addSource(resultState.liveData as StateLiveData<LoyaltyOperationsState?>, StateObserver(0, this))

        // Until the first result arrives, the list holds a single loading cell.
        items.update(ListFactory.singleton(LoadingCell))

        val selectedEhrId = getSelectedEhrIdUseCase.execute()
            .subscribeOn(schedulers.io())
        val observer = ConsumerSingleObserver(RetryFunction(8, this), SwitchedCallback2(2, this))
        selectedEhrId.subscribe(observer)
        // Handed to untilCleared so the subscription does not outlive this view model.
        untilCleared(observer)
    }

    /**
     * Both consumers receive limit and offset, so result handling knows which page was requested.
     */
    fun loadOperations(limit: Int, offset: Long) {
        val operations = getLoyaltyProgramLastOperationsListUseCase.repository
            .getLastOperations(limit, offset)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        val observer = ConsumerSingleObserver(
            OperationsSuccessConsumer(this, limit, offset),
            OperationsErrorConsumer(this, limit, 1)
        )
        operations.subscribe(observer)
        untilCleared(observer)
    }

}
