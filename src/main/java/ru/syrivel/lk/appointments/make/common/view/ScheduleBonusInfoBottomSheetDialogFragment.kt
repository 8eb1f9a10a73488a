/*
 * A bottom sheet that shows a fixed info layout whose done button dismisses it, with the peek
 * height set on each start. Views found by id are kept in viewCache, which is emptied when the
 * view hierarchy is destroyed. A recreated view therefore looks its button up again.
 */
package ru.syrivel.lk.appointments.make.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.setOnClick

class ScheduleBonusInfoBottomSheetDialogFragment :
    AbsBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_bottom_sheet_dialog_bonus_info,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Look the button up once and keep it in the view cache
        var doneButtonView = viewCache[R.id.doneButton]
        if (doneButtonView == null) {
            // this.view is the view returned by onCreateView, which is already set when
            // onViewCreated runs.
            doneButtonView = this.view?.findViewById<View>(R.id.doneButton)
            if (doneButtonView != null) {
                viewCache[R.id.doneButton] = doneButtonView
            }
        }
        // If the layout has no doneButton, this cast of null throws.
        val doneButton = doneButtonView as AppCompatButton
        doneButton.setOnClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        setPeekHeightToScreen()
    }

    /**
     * Initialized at construction, so it exists before any lifecycle callback, despite being
     * declared below them.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views so they are not reused with the next view.
        clearViewCache()
    }
}
