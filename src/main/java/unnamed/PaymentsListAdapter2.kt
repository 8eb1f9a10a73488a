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
        delegates.add(PaymentsDepositsCellDelegate(onClick))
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
        delegates.add(HeaderWithSubheaderDelegate())
        delegates.add(SubheaderDelegate())
        delegates.add(SpaceDividerCell2())
        delegates.add(YesButtonCell(yesAction))
        delegates.add(NoButtonCell(noAction))
        delegates.add(DoctorInfoCellBinder(photoLoader))
        delegates.add(ZeroDataCell3(action = retryAction))
        delegates.add(LoadingCell(true))
    }

    /**
     * This paged variant diffs with SettingsMenuDiffCallback(0) and hands errorAction to the
     * next-page error cell.
     */
    constructor(
        action: Action,
        errorAction: Action,
        photoLoader: DoctorPhotoLoader,
        onClick: ClickListener,
        changeDeposit: BinaryTransform
    ) : super(SettingsMenuDiffCallback(0)) {
        delegates.add(NextPageProgressDelegate())
        delegates.add(SpacerDelegate())
        // Unlike the second constructor's zero-data cell, this one is built with false first.
        delegates.add(ZeroDataCell3(false, action = action))
        delegates.add(DecisionsListAdapter(onClick, changeDeposit, photoLoader))
        delegates.add(LoadingCell(false))
        delegates.add(NextPageErrorCellDelegate(errorAction))
    }

}
