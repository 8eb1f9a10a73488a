package unnamed

import android.view.View
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate

/**
 * The decisions search list (DecisionsSearchFragment): its constructor stood in PaymentsListAdapter2.
 */
class DecisionsSearchAdapter : ItemsAdapter {

    /**
     * This paged variant diffs with DecisionsListDiffCallback and hands errorAction to the
     * next-page error cell.
     */
    constructor(
        action: () -> Unit,
        errorAction: () -> Unit,
        photoLoader: DoctorPhotoLoader,
        onClick: (Int) -> Unit,
        changeDeposit: (Int, View) -> Unit
    ) : super(DecisionsListDiffCallback()) {
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(SpacerDelegate())
        // Unlike PaymentsListAdapter2's own zero-data cell, this one is built with false first.
        delegatesManager.addDelegate(ZeroDataCell3(false, onButtonClickListener = action))
        delegatesManager.addDelegate(DecisionsListAdapter(onClick, changeDeposit, photoLoader))
        delegatesManager.addDelegate(LoadingCell(false))
        delegatesManager.addDelegate(NextPageErrorCellDelegate(errorAction))
    }

}
