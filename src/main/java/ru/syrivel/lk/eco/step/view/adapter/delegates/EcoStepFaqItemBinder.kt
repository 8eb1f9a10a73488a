/*
 * Fills one question's answer layout: it sets the answer text, then either shows and wires a link
 * view or hides and resets it, depending on whether the question has a link action.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R
import unnamed.EcoStep.FaqQuestion
import unnamed.clearClick
import unnamed.dpToPxFloat
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

internal class EcoStepFaqItemBinder(
    private val question: FaqQuestion,
    private val delegate: EcoStepFaqCellDelegate
) : Function1<LinearLayoutCompat, Unit> {

    override fun invoke(holder: LinearLayoutCompat) {
        val answerView = holder.findViewById<TextView>(R.id.ecoFuqAnswerDescription)
        answerView.text = question.answer

        val linkView = holder.findViewById<TextView>(R.id.ecoFaqAnswerLink)
        val linkAction = question.linkAction
        // Both branches set visibility, text, offset and click, so a reused view keeps no state
        // from an earlier question.
        if (linkAction != null) {
            linkView.setVisible()
            // Shifts the link 16 dp to the left, converted to pixels for this view's display.
            linkView.translationX = -linkView.dpToPxFloat(16f)
            linkView.text = linkAction.title
            linkView.setOnClick(EcoStepFaqLinkClickAction(delegate, linkAction))
        } else {
            linkView.setGone()
            linkView.text = null
            linkView.translationX = 0f
            linkView.clearClick()
        }
    }
}
