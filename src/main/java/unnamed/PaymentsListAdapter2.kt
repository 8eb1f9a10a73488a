/*
 * Adapter with two setups, each built on the base adapter with an ItemDiffCallback and filled by
 * registering cell delegates on delegatesManager. The first setup handles payment deposit cells
 * that report clicks. The second registers header, subheader, divider, yes and no button, doctor
 * info, zero-data and loading delegates, and passes each supplied action or photo loader to the
 * cell that uses it.
 */
package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsDepositsCellDelegate
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

class PaymentsListAdapter2 : ItemsAdapter {

    constructor(
        onClick: (PaymentsDepositModel) -> Unit
    ) : super(ItemDiffCallback()) {
        // onClick is forwarded to the deposit cell delegate.
        delegatesManager.addDelegate(PaymentsDepositsCellDelegate(onClick))
    }

    constructor(
        imageLoaderDelegate: DoctorPhotoLoader,
        yesAction: () -> Unit,
        noAction: () -> Unit,
        retryAction: () -> Unit
    ) : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(HeaderWithSubheaderDelegate())
        delegatesManager.addDelegate(SubheaderDelegate())
        delegatesManager.addDelegate(SpaceDividerCell2())
        delegatesManager.addDelegate(YesButtonCell(yesAction))
        delegatesManager.addDelegate(NoButtonCell(noAction))
        delegatesManager.addDelegate(DoctorInfoCellBinder(imageLoaderDelegate))
        // retryAction becomes the zero-data cell's button listener.
        delegatesManager.addDelegate(ZeroDataCell3(onButtonClickListener = retryAction))
        delegatesManager.addDelegate(LoadingCell(true))
    }

}
