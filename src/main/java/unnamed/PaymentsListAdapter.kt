/*
 * Payments screen list adapter. Its init registers one delegate per cell kind with
 * delegatesManager and hands each the callbacks given to the constructor, while ItemDiffCallback
 * drives list diffing. Only paginationSource is kept as a property; the other callbacks live on
 * only inside the delegates that capture them.
 */
package unnamed

import unnamed.SpaceCell as BottomSpaceCell
import unnamed.SpaceDividerCell2 as SpaceDividerCell
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsInvoiceCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsLastOperationsVerticalListCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsServicesVerticalListCellDelegate

class PaymentsListAdapter(
    private val paginationSource: () -> Unit,
    ehrSource: () -> Unit,
    selectedEhrSource: () -> Unit,
    lastOperationsSource: () -> Unit,
    onBonusClick: (Long, PaymentsInvoiceBonusModel?) -> Unit,
    debtSource: () -> Unit,
    servicesSource: () -> Unit,
    onInvoiceClick: (Long) -> Unit,
    onServicesClick: (List<Long>) -> Unit,
    invoicesSource: () -> Unit,
    onLastOperationClick: (Long) -> Unit,
    onLastOperationsDetails: (Long) -> Unit,
    onLastOperationError: (PaymentReceiptError) -> Unit,
    isLastOperationEnabled: (Long) -> Boolean,
    onLoyaltyStatus: (LoyaltyProgramResult.Status) -> Unit,
    depositsSource: () -> Unit,
    onDepositClick: (PaymentsDepositModel) -> Unit,
    onActionClick: (PaymentsListActionClick) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(EhrSelectorCellDelegate(ehrSource, selectedEhrSource))
        delegatesManager.addDelegate(LoadingCell(true))
        // paginationSource is given to the zero-data cell, the only delegate that receives it.
        delegatesManager.addDelegate(
            ZeroDataCell3(
                true,
                0, paginationSource
            )
        )
        // onInvoiceClick is shared with PaymentsInvoiceCellDelegate, so taps in the invoice list
        // and on a single invoice cell reach the same handler.
        delegatesManager.addDelegate(PaymentsInvoicesVerticalItem(invoicesSource, onInvoiceClick))
        // onBonusClick is wired only here, so bonus taps come only from last-operation cells.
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
        // onDepositClick receives the whole PaymentsDepositModel rather than an id, unlike the
        // other click callbacks.
        delegatesManager.addDelegate(DepositsHorizontalCell(depositsSource, onDepositClick))
        delegatesManager.addDelegate(PaymentsTitleCellBinder())
        delegatesManager.addDelegate(PaymentInfoBannerAdapter())
        delegatesManager.addDelegate(LoyaltyBannerCell(4, 24, onLoyaltyStatus = onLoyaltyStatus))
        // PaymentsListActionCallback adapts onActionClick to the icon action button delegate's
        // callback.
        delegatesManager.addDelegate(IconActionButtonCellDelegate(PaymentsListActionCallback(onActionClick)))
        // SpaceDividerCell and BottomSpaceCell are import aliases of SpaceDividerCell2 and
        // SpaceCell.
        delegatesManager.addDelegate(SpaceDividerCell())
        delegatesManager.addDelegate(BottomSpaceCell())
    }
}
