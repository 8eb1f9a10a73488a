/*
 * Registers each question of an FAQ cell with a view action dispatcher. Each call supplies an id,
 * the question text, a divider flag, the answer layout, and collapse, expand and bind callbacks.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import ru.avapeter.selfservice.R
import unnamed.FaqCellHolder
import unnamed.ViewActionDispatcher

internal class EcoStepFaqSetupAction(
    private val holder: FaqCellHolder,
    private val delegate: EcoStepFaqCellDelegate
) : Function1<ViewActionDispatcher, Unit> {

    override fun invoke(setup: ViewActionDispatcher) {
        // Question ids are widened to Long. The binder captures its own question, while the
        // collapse and expand callbacks capture only the holder, so they report the holder's id.
        for ((index, question) in holder.questions.withIndex()) {
            // Every question except the last one gets a divider
            setup.dispatchViewAction(
                id = question.id.toLong(),
                questionText = question.question,
                hasDivider = index != holder.questions.lastIndex,
                answerLayoutRes = R.layout.view_eco_step_faq_answer,
                onCollapse = EcoStepFaqCollapseAction(holder, delegate),
                onExpand = EcoStepFaqExpandAction(holder, delegate),
                binder = EcoStepFaqItemBinder(question, delegate)
            )
        }
    }
}
