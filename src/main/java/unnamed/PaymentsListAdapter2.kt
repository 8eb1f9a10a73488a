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

}
