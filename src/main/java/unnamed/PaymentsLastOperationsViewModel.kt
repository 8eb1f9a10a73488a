/*
 * Fetches the last operations through lastOperationUseCase.value and publishes the result as cells
 * in itemsHolder and a receipt state in mutableReceiptState, which the screen reads as LiveData.
 * The first load starts on construction, and each reload disposes the previous subscription before
 * starting a new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import timber.log.Timber
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel

/**
 * Last operations screen: loads the last operations into cells and keeps the receipt selection.
 * While loading the list is one loading cell; an empty result is one zero-data cell; both leave
 * the receipt state at Loading, a non-empty result sets it to Pending.
 */
class PaymentsLastOperationsViewModel(
    schedulerProvider: SchedulerProvider,
    private val lastOperationUseCase: RefHolder,
    val paymentsInvoiceMapper: PaymentsInvoiceMapper,
    val zeroDataFactory: DefaultZeroDataFactory,
    sendReceiptsViaEmailUseCase: ReceiptsRepository,
    eventTracker: EventTracker
) : BaseViewModel() {

    /**
     * The constructor parameters, exposed as public properties under the names the rest of the
     * class uses.
     */
    val schedulers: SchedulerProvider = schedulerProvider
    val receiptsInteractor: ReceiptsRepository = sendReceiptsViaEmailUseCase
    val analyticsTracker: EventTracker = eventTracker

    /**
     * Holds null until the first load's doOnSubscribe sets the loading cell; items is its
     * read-only view.
     */
    val itemsHolder = StateHolder<List<Countable>>(null)
    val items: LiveData<List<Countable>> = itemsHolder.state

    val mutableReceiptState = StateHolder<ReceiptState>(null)
    val receiptState: LiveData<ReceiptState> = mutableReceiptState.state

    /**
     * Ids of the receipts picked for sending; the LinkedHashSet keeps them in the order they were
     * added and holds each id once.
     */
    val selectedReceipts: MutableSet<Long> = LinkedHashSet()

    private var observer: ConsumerSingleObserver<PaymentsInvoicesListModel>? = null

    init {
        reload()
    }

    fun reload() {
        // Only the latest load may change the list.
        observer?.dispose()
        // The request runs on the io scheduler. doOnSubscribe runs when the subscription starts,
        // so the loading state is set before any result can arrive.
        observer = lastOperationUseCase.value.getLastOperations()
            .subscribeOn(schedulers.io())
            .doOnSubscribe {
                itemsHolder.setValue(listOf(LoadingCell2))
                mutableReceiptState.setValue(ReceiptState.Loading)
            }
            .subscribeWith(
                ConsumerSingleObserver<PaymentsInvoicesListModel>(
                    { lastOperations ->
                        val invoices = lastOperations.invoices
                        if (invoices.isNotEmpty()) {
                            itemsHolder.setValue(paymentsInvoiceMapper.mapInvoicesWithData(invoices))
                            mutableReceiptState.setValue(ReceiptState.Pending)
                        } else {
                            itemsHolder.setValue(listOf(zeroDataFactory.getEmptyState()))
                            mutableReceiptState.setValue(ReceiptState.Loading)
                        }
                    },
                    { error ->
                        Timber.e(error)
                        // The zero-data factory turns the failure into its error cell, which
                        // replaces the loading cell as the whole list.
                        itemsHolder.setValue(listOf(zeroDataFactory.fromError(error)))
                        mutableReceiptState.setValue(ReceiptState.Loading)
                    }
                )
            ).also { untilCleared(it) }
    }
}
