package ru.syrivel.lk.survey.view.delegates

class SendClickAction(val delegate: SurveySendButtonCellDelegate) : () -> Unit {
    /**
     * Forwards to onSendClick, dropping its result.
     */
    override fun invoke() {
        delegate.onSendClick()
    }
}
