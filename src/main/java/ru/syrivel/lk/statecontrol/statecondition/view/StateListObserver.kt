package ru.syrivel.lk.statecontrol.statecondition.view

import androidx.lifecycle.Observer
import unnamed.PaymentsListAdapter2

class StateListObserver(private val adapter: PaymentsListAdapter2) :
    Observer<List<PaymentsListItemD2<out Any?>>?> {
    override fun onChanged(newList: List<PaymentsListItemD2<out Any?>>?) {
        // A null list is ignored, so the items already shown stay on screen.
        if (newList != null) {
            adapter.setItems(newList)
        }
    }
}
