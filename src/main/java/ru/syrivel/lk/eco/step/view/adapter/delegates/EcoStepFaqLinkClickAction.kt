/*
 * When clicked, passes the link of one FAQ answer link action to the delegate's onQuestionClick.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import unnamed.EcoStep.FaqQuestion

internal class EcoStepFaqLinkClickAction(
    private val delegate: EcoStepFaqCellDelegate,
    private val linkAction: FaqQuestion.LinkAction
) : Function0<Unit> {

    override fun invoke() {
        delegate.onQuestionClick(linkAction.link)
    }
}
