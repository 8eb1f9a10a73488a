package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.payments.deposit.list.view.adapter.DepositListCellsBuilder

/**
 * View model of the deposit list: a loading cell while the deposits load, then their cells, or a
 * zero-data cell for the error.
 */
class DepositListHolder(
    private val cellsBuilder: DepositListCellsBuilder,
    private val getDepositListUseCase: DepositListViewModel,
    private val schedulers: AppointmentSourceProvider,
    private val zeroDataFactory: DefaultZeroDataFactory,
    val analytics: SessionService
) : BaseViewModel() {

    val items = StateHolder<List<Countable>>(null)
    val deposits: LiveData<List<Countable>> = items.state

    private var observer: ConsumerSingleObserver<List<Countable>>? = null

    init {
        reload()
    }

    fun reload() {
        // Only the latest load may change the list.
        observer?.dispose()
        observer = getDepositListUseCase()
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .map { cellsBuilder.buildCells(it) }
            .doOnSubscribe { items.setValue(listOf(LoadingCell2)) }
            .subscribeWith(
                ConsumerSingleObserver<List<Countable>>(
                    { items.setValue(it) },
                    { items.setValue(listOf(zeroDataFactory.fromError(it))) }
                )
            ).also { untilCleared(it) }
    }
}
