/*
 * Renders list cells through a set of delegates, with a comparator for diffing. There are two
 * setups: the main screen list with its action callbacks, and a plain list with one cell type.
 */
package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate

class MainScreenAdapter : AsyncListDifferDelegationAdapter<CellItem> {

    constructor(
        reloadAction: () -> Unit,
        showRecommendationAction: () -> Unit,
        openItemForm: (DiagData) -> Unit,
        loadNextPage: NextPageLoader,
    ) : super(MainScreenItemComparator()) {
        // Callbacks are handed straight to the delegates that fire them, such as reloadAction to
        // the zero-data cell.
        delegatesManager
            .addDelegate(NextPageProgressDelegate())
            .addDelegate(SpacerDelegate())
            .addDelegate(ZeroDataCell3(false, reloadAction = reloadAction))
            .addDelegate(ExaminationsListAdapter(openItemForm, loadNextPage))
            .addDelegate(NextPageLoadingDelegate(false))
            .addDelegate(NextPageErrorCellDelegate(showRecommendationAction))
    }

    /**
     * Uses a different comparator and a single delegate, so only that cell type can be shown.
     */
    constructor() : super(ItemComparator2()) {
        delegatesManager.addDelegate(SingleCellDelegate())
    }
}
