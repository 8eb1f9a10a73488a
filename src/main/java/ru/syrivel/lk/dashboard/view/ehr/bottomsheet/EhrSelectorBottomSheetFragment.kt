/*
 * Shows the EHRs passed in its arguments as radio rows in a bottom sheet and reports the user's
 * choice to the parent fragment. The row whose id value equals the argument's selected id is
 * checked. The listener is taken from the parent fragment in onAttach and cleared in onDetach, so
 * callbacks reach the parent only while attached. Every click dismisses the sheet first, then
 * notifies the listener.
 */
package ru.syrivel.lk.dashboard.view.ehr.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.dialog_bottom_sheet_ehr_selector.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import unnamed.EhrWithRadioView
import unnamed.TokenRetriever
import unnamed.dpToPx
import unnamed.getDrawable
import unnamed.onClick

class EhrSelectorBottomSheetFragment : AbsBottomSheetDialogFragment() {

    /**
     * Resolved on first access in onViewCreated; a missing bundle or missing value under the key
     * throws IllegalArgumentException naming the arguments class.
     */
    private val args: EhrSelectorBottomSheetArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: EhrSelectorBottomSheetArguments? = if (bundle != null) {
            TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle) as EhrSelectorBottomSheetArguments?
        } else {
            null
        }
        requireNotNull(parcelable) {
            EhrSelectorBottomSheetArguments::class.java.name + " not found in bundle"
        }
    }

    private var listener : EhrSelectionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_sheet_ehr_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        args.ehrs.forEachIndexed {
            index, ehrItem ->
            val isSelected = ehrItem.ehrId.value == args.ehrId
            val ehrView = EhrWithRadioView(requireContext())
            // position 0 of the root is taken by the header, so EHR rows start at 1
            ehrSelectorBottomSheetRoot.addView(ehrView, index + 1)
            // Tapping the already selected row only closes the sheet, so re-choosing the current
            // EHR fires no callback.
            if (isSelected) {
                ehrView.onClick(::dismissAllowingStateLoss)
            } else {
                ehrView.onClick {
                    dismissAllowingStateLoss()
                    // When the parent does not implement the interface, listener is null and the
                    // choice is dropped.
                    listener?.onEhrSelected(ehrItem.ehrId)
                }
            }
            // 16dp left and right, 12dp top and bottom, converted to pixels.
            ehrView.setPadding(
                ehrView.dpToPx(16),
                ehrView.dpToPx(12),
                ehrView.dpToPx(16),
                ehrView.dpToPx(12)
            )
            ehrView.background = ehrView.getDrawable(R.drawable.bg_list_cell_selection)
            ehrView.setChecked(isSelected)
            ehrView.setEhrName(ehrItem.name)

        }

        ehrSelectorBottomSheetOpenProfileButton.onClick {
            dismissAllowingStateLoss()
            listener?.onOpenProfileClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null when there is no parent fragment or it lacks the interface.
        listener = parentFragment as? EhrSelectionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so it is reapplied when the fragment returns.
        setPeekHeightToScreen()
    }

    interface EhrSelectionListener {
        fun onEhrSelected(ehrId : EhrId)
        fun onOpenProfileClick()
    }
}
