package ru.syrivel.lk.common.view.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.avapeter.selfservice.R

abstract class AbsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    final override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * Same theme as getTheme; both are final, so subclasses can't make them differ.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    /**
     * Устанавливает шторке высоту по размеру экрана
     */
    fun setPeekHeightToScreen() {
        val dialog = dialog
        // Does nothing until the dialog and its sheet view exist.
        if (dialog != null && dialog is BottomSheetDialog) {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val container = BottomSheetBehavior.from(bottomSheet)
                // Peek equals the display height (e.g. 2340 px), so the sheet opens fully.
                container.peekHeight = requireContext().resources.displayMetrics.heightPixels
            }
        }
    }

    /** Opens the sheet fully; does nothing until the dialog and its sheet view exist. */
    fun expandBottomSheet() {
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** Called by a subclass's onDestroyView to drop what it holds on the view; this base holds nothing. */
    open fun clearListeners() {}
}
