/*
 * Shows a bottom sheet whose only wired action is a done button that dismisses it. onCreateView
 * inflates a fixed layout, onViewCreated attaches the click handler, and onStart calls the base
 * class's setPeekHeightToScreen each time the fragment starts.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.setOnClick

class ScheduleCantFindSlotDoneBottomSheetDialogFragment : AbsBottomSheetDialogFragment() {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // requireView() returns the view built in onCreateView, the same one passed in as view.
    requireView().findViewById<AppCompatButton>(R.id.doneButton).setOnClick { dismiss() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // This runs on every start, so the peek height is set again after the sheet returns to the
    // foreground.
    setPeekHeightToScreen()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the dialog fragment adds the returned view itself.
    return inflater.inflate(
      R.layout.fragment_bottom_sheet_dialog_cant_find_slot_done,
      container,
      false
    )
  }
}
