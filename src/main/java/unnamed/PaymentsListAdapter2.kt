package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsDepositsCellDelegate

class PaymentsListAdapter2 : ItemsAdapter {

    /**
     * Deposit cells report clicks straight to onClick.
     */
    constructor(
        onClick: ClickListener
    ) : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(PaymentsDepositsCellDelegate(onClick))
    }

    /**
     * retryAction goes to the zero-data cell, and this loading cell is built with true.
     */
    constructor(
        photoLoader: DoctorPhotoLoader,
        yesAction: Action,
        noAction: Action,
        retryAction: Action
    ) : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(HeaderWithSubheaderDelegate())
        delegatesManager.addDelegate(SubheaderDelegate())
        delegatesManager.addDelegate(SpaceDividerCell2())
        delegatesManager.addDelegate(YesButtonCell(yesAction))
        delegatesManager.addDelegate(NoButtonCell(noAction))
        delegatesManager.addDelegate(DoctorInfoCellBinder(photoLoader))
        delegatesManager.addDelegate(ZeroDataCell3(action = retryAction))
        delegatesManager.addDelegate(LoadingCell(true))
    }

    /**
     * This paged variant diffs with DecisionsListDiffCallback and hands errorAction to the
     * next-page error cell.
     */
    constructor(
        action: Action,
        errorAction: Action,
        photoLoader: DoctorPhotoLoader,
        onClick: ClickListener,
        changeDeposit: BinaryTransform
    ) : super(DecisionsListDiffCallback()) {
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(SpacerDelegate())
        // Unlike the second constructor's zero-data cell, this one is built with false first.
        delegatesManager.addDelegate(ZeroDataCell3(false, action = action))
        delegatesManager.addDelegate(DecisionsListAdapter(onClick, changeDeposit, photoLoader))
        delegatesManager.addDelegate(LoadingCell(false))
        delegatesManager.addDelegate(NextPageErrorCellDelegate(errorAction))
    }

}
