/*
 * Adapter for the examinations search list: its base diffs cells with the payload differ imported
 * here, and its constructor registers the cell delegates.
 */
package unnamed

import android.view.View
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import unnamed.LoadingCell as NextPageLoadingDelegate
import unnamed.SelectorCellPayloadDiffer as MainScreenItemComparator

/**
 * The examinations search list (ExaminationsSearchFragment): its constructor stood in MainScreenAdapter.
 */
class ExaminationsSearchAdapter : ItemsAdapter {

    /**
     * Each callback reaches one delegate: reloadAction the zero-data cell's button,
     * showRecommendationAction the next-page error cell, openItemForm and loadNextPage the
     * examinations list delegate.
     */
    constructor(
        reloadAction: () -> Unit,
        showRecommendationAction: () -> Unit,
        openItemForm: (Int) -> Unit,
        loadNextPage: (Int, View) -> Unit,
    ) : super(MainScreenItemComparator()) {
        delegatesManager
            .addDelegate(NextPageProgressDelegate())
            .addDelegate(SpacerDelegate())
            .addDelegate(ZeroDataCell3(false, onButtonClickListener = reloadAction))
            .addDelegate(ExaminationsListAdapter(openItemForm, loadNextPage))
            .addDelegate(NextPageLoadingDelegate(false))
            .addDelegate(NextPageErrorCellDelegate(showRecommendationAction))
    }
}
