package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates.TestQuestionsCellDelegate

class EhrSelectorAdapter : ItemsAdapter {

    /**
     * This form registers only the test-question cells, with ItemDiffCallback. The answer callback
     * receives an Int and a String-to-Boolean map.
     */
    constructor(onAnswer: IBinaryFun<Int, Map<String, Boolean>, NoResult>,
                onSubmit: INullaryFun<NoResult>) : super(ItemDiffCallback()) {
        addDelegate(TestQuestionsCellDelegate(onAnswer, onSubmit))
    }

    /**
     * This form builds the selector list with loading, empty, paging and next-page error cells. It
     * compares items with CellDiffCallback(1) instead.
     */
    constructor(onSelect: INullaryFun<NoResult>, onClear: INullaryFun<NoResult>,
                onRetry: INullaryFun<NoResult>, onNextPageError: INullaryFun<NoResult>,
                photoLoader: DoctorPhotoLoader, onTextChange: IFun<String, NoResult>,
                onItemClick: IBinaryFun<Long, Decision, NoResult>) : super(CellDiffCallback(1)) {

        delegatesManager.apply {
            addDelegate(LoadingCell(true))
            addDelegate(EhrSelectorCellDelegate(onSelect, onClear))
            addDelegate(NextPageProgressDelegate())
            addDelegate(SpacerDelegate())
            addDelegate(ZeroDataCell(true, onRetry = onRetry))
            addDelegate(DecisionsListAdapter(onTextChange, onItemClick, photoLoader))
            addDelegate(NextPageErrorCellDelegate(onNextPageError))
        }
    }


}
