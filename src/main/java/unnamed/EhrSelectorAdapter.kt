/*
 * The adapter's rows and diffing depend on which constructor builds it, because each constructor
 * chooses its own diff callback and its own set of delegates. The two sets share no delegate, so
 * items meant for one form have no delegate in the other.
 */
package unnamed

import android.view.View
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates.TestQuestionsCellDelegate

class EhrSelectorAdapter : ItemsAdapter {

    /**
     * This form registers only the test-question cells, with ItemDiffCallback. The answer callback
     * receives the row and the chosen button.
     */
    constructor(onAnswer: (Int, Int) -> Unit,
                onSubmit: () -> Unit) : super(ItemDiffCallback()) {
        addDelegate(TestQuestionsCellDelegate(onAnswer, onSubmit))
    }

    /**
     * Each callback reaches exactly one delegate: retry goes to the next-page error cell,
     * activation goes to the empty-state button, and details, shares and photo loading go to
     * DecisionsListAdapter.
     */
    constructor(selectEhrAction: () -> Unit, onRegistryAdditionRequest: () -> Unit,
                onRegistryActivationRequest: () -> Unit, onConnectionRetryAction: () -> Unit,
                loadDoctorPhotoDelegate: DoctorPhotoLoader, onNavigateToDetailsAction: (Int) -> Unit,
                onSharesDecisionAction: (Int, View) -> Unit) : super(CellDiffCallback(1)) {

        delegatesManager.apply {
            addDelegate(LoadingCell(true))
            // The selector cell receives both the select action and the registry-addition request.
            addDelegate(EhrSelectorCellDelegate(selectEhrAction, onRegistryAdditionRequest))
            addDelegate(NextPageProgressDelegate())
            addDelegate(SpacerDelegate())
            addDelegate(ZeroDataCell3(true, onButtonClickListener = onRegistryActivationRequest))
            addDelegate(DecisionsListAdapter(onNavigateToDetailsAction, onSharesDecisionAction, loadDoctorPhotoDelegate))
            addDelegate(NextPageErrorCellDelegate(onConnectionRetryAction))
        }
    }


}
