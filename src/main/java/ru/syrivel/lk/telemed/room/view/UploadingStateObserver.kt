/*
 * Observer that forwards each non-null state to the uploading view; null values are ignored, so
 * the view keeps its last state.
 */
package ru.syrivel.lk.telemed.room.view

import ru.syrivel.lk.telemed.chat.view.custom.UploadingStateView

import unnamed.Observer
import unnamed.SchedulingState

class UploadingStateObserver<T>(
    private val view: UploadingStateView
): Observer<SchedulingState?> {

    override fun onChanged(value: SchedulingState?) {
       if (value != null) {
          view.setState(value)
       }
    }
}
