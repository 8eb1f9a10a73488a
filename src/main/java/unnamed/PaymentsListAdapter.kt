package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsInvoiceCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsLastOperationsVerticalListCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsServicesVerticalListCellDelegate

/**
 * Hosts every payments screen cell type. Each source and callback is handed to the delegate that
 * uses it. Only paginationSource is also kept as a property.
 */
internal class PaymentsListAdapter(
    private val paginationSource: ResultSupplier<Unit>,
    ehrSource: ResultSupplier<Unit>,
    selectedEhrSource: ResultSupplier<Unit>,
    lastOperationsSource: ResultSupplier<Unit>,
    onBonusClick: BinaryTransform<Long, PaymentsInvoiceBonusModel, Unit>,
    debtSource: ResultSupplier<Unit>,
    servicesSource: ResultSupplier<Unit>,
    onInvoiceClick: ValueFunction<Long, Unit>,
    onServicesClick: ValueFunction<List<Long>, Unit>,
    invoicesSource: ResultSupplier<Unit>,
    onLastOperationClick: ValueFunction<Long, Unit>,
    onLastOperationsDetails: ValueFunction<Long, Unit>,
    onLastOperationError: ValueFunction<PaymentReceiptError, Unit>,
    isLastOperationEnabled: ValueFunction<Long, Boolean>,
    onLoyaltyStatus: ValueFunction<LoyaltyProgramResult.Status, Unit>,
    depositsSource: ResultSupplier<Unit>,
    onDepositClick: ValueFunction<PaymentsDepositModel, Unit>,
    onActionClick: ValueFunction<ActionModel, Unit>
) : ItemsAdapter(ItemDiffCallback()) {

    /**
     * Every delegate is registered once, at construction. A cell type that is not added here has
     * no delegate to render it.
     */
    init {
        delegatesManager.addDelegate(EhrSelectorCellDelegate(ehrSource, selectedEhrSource))
        delegatesManager.addDelegate(LoadingCell(true))
        // The zero-data cell reads paginationSource, the same supplier the adapter stores.
        delegatesManager.addDelegate(
            ZeroDataCell(
                true,
                dataSource = paginationSource
            )
        )
        // onInvoiceClick is shared with the single-invoice delegate below, so both invoice cells
        // report clicks through one callback.
        delegatesManager.addDelegate(PaymentsInvoicesVerticalItem(invoicesSource, onInvoiceClick))
        // onBonusClick reaches only this delegate. Bonus taps from last operations are its only
        // path.
        delegatesManager.addDelegate(
            PaymentsLastOperationsVerticalListCellDelegate(
                lastOperationsSource,
                onLastOperationClick,
                onLastOperationsDetails,
                onLastOperationError,
                isLastOperationEnabled,
                onBonusClick
            )
        )
        delegatesManager.addDelegate(DebtPaymentItem(debtSource))
        delegatesManager.addDelegate(PaymentsServicesVerticalListCellDelegate(servicesSource, onServicesClick))
        delegatesManager.addDelegate(PaymentsInvoiceCellDelegate(onInvoiceClick))
        delegatesManager.addDelegate(DepositsHorizontalCell(depositsSource, onDepositClick))
        delegatesManager.addDelegate(PaymentsTitleCellBinder())
        delegatesManager.addDelegate(PaymentInfoBannerAdapter())
        delegatesManager.addDelegate(LoyaltyBannerCell(4, 24, onLoyaltyStatus = onLoyaltyStatus))
        delegatesManager.addDelegate(IconActionButtonCellDelegate(onActionClick))
        delegatesManager.addDelegate(SpaceDividerCell())
        delegatesManager.addDelegate(BottomSpaceCell())
    }
}
