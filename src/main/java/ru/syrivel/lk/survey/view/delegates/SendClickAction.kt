package ru.syrivel.lk.survey.view.delegates

import unnamed.Action

class SendClickAction(val delegate: SurveySendButtonCellDelegate) : Action {
    /**
     * Forwards to onSendClick, drops its result and always returns Unit.
     */
    override fun currentValue(): Any? {
        delegate.onSendClick.currentValue()
        return Unit
    }
}
