/*
 * Copies each non-null list emitted by the observed data into the adapter; null emissions are
 * ignored, so the current items stay.
 */
package ru.syrivel.lk.statecontrol.statecondition.view

import androidx.lifecycle.Observer
import unnamed.PaymentsListAdapter2
import unnamed.Countable

class StateListObserver(private val adapter: PaymentsListAdapter2) :
    Observer<List<Countable>?> {
    override fun onChanged(newList: List<Countable>?) {
        if (newList != null) {
            adapter.setItems(newList)
        }
    }
}
