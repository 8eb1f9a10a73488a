package unnamed

import ru.syrivel.lk.postcovid.view.adapter.delegates.PostCovidInfoCellDelegate
import ru.syrivel.lk.postcovid.view.adapter.delegates.PostCovidCommonHealthStepCellDelegate
import ru.syrivel.lk.postcovid.view.adapter.delegates.PostCovidMultiAnswerCellDelegate
import ru.syrivel.lk.postcovid.view.adapter.delegates.PostCovidResultCellDelegate

/**
 * An adapter for post-covid cells that diffs items with ItemDiffCallback.
 */
class PostCovidDelegatesAdapter(
    onInfoClick: ValueFunction<PostCovidInfo, Unit>,
    onToggleSelected: ValueFunction<Answer, Unit>,
    onOptionClick: ValueFunction<Answer, Unit>,
    onStart: Action<Unit>,
    onOptionChecked: ValueFunction<Answer, Boolean>,
    onNextStep: ValueFunction<Answer, Unit>,
    onRecommendation: Action<Unit>,
    onRepeat: Action<Unit>,
    onAppointment: Action<Unit>,
    onFinish: Action<Unit>
) : ItemsAdapter(
    ItemDiffCallback()
) {

    /**
     * Registers one delegate per cell type, each given only the callbacks it receives here.
     */
    init {
        delegateList.add(PostCovidInfoCellDelegate(onInfoClick))
        // onNextStep goes to the result cell, not to the multi-answer cell.
        delegateList.add(PostCovidResultCellDelegate(onRecommendation, onNextStep))
        delegateList.add(
            PostCovidMultiAnswerCellDelegate(onStart, onToggleSelected, onOptionClick, onOptionChecked)
        )
        delegateList.add(
            PostCovidCommonHealthStepCellDelegate(
                onRepeat, onAppointment, onFinish
            )
        )
    }
}
