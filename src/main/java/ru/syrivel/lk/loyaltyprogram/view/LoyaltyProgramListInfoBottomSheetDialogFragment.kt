/*
 * Shows a bottom sheet with loyalty program information whose button dismisses it. onCreateView
 * inflates the layout, and onViewCreated finds the button through a cache keyed by view id.
 * onDestroyView empties that cache, so a later view hierarchy is searched afresh instead of
 * reusing views from the destroyed one.
 */
package ru.syrivel.lk.loyaltyprogram.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.setOnClick

class LoyaltyProgramListInfoBottomSheetDialogFragment : AbsBottomSheetDialogFragment() {

    private val views = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_bottom_sheet_dialog_loyalty_program_list_info,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cached lookup of the button in the fragment's root view
        var cachedView: View? = views[R.id.loyaltyProgramListInfoButton]
        if (cachedView == null) {
            cachedView = this.view?.findViewById<View>(R.id.loyaltyProgramListInfoButton)
            if (cachedView != null) {
                views[R.id.loyaltyProgramListInfoButton] = cachedView
            }
        }
        // If the id is missing from the layout, cachedView stays null and this cast throws.
        val button = cachedView as AppCompatButton
        button.setOnClick { dismiss() }
    }

    fun clearViewCache() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
