/*
 * Shows a bottom sheet with a description text and a search button. The description comes lazily
 * from a CantFindSlotAdditionalSearchDialogArguments stored under "_ARG_KEY" and is first read in
 * onViewCreated. If the Bundle is null or yields no value, an IllegalArgumentException is thrown.
 * The parent fragment, if it implements AdditionalSearchListener, is kept as listener from
 * onAttach to onDetach, and tapping search dismisses the sheet and then notifies it.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.schedule.view.args.CantFindSlotAdditionalSearchDialogArguments
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment

import unnamed.getParcelableArgument
import unnamed.setOnClick

class ScheduleCantFindSlotAdditionalSearchDialogFragment : AbsBottomSheetDialogFragment() {
    var listener: AdditionalSearchListener? = null

    /**
     * Unsynchronized lazy, read only from lifecycle callbacks on the main thread.
     */
    private val dialogArguments: Parcelable by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<CantFindSlotAdditionalSearchDialogArguments>(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${CantFindSlotAdditionalSearchDialogArguments::class.java.name} not found in bundle")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent is absent or lacks the interface, so clicks notify no one.
        listener = parentFragment as? AdditionalSearchListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView()
            .findViewById<AppCompatTextView>(R.id.cantFindSlotAdditionalSearchDescription)
            .setText((dialogArguments as CantFindSlotAdditionalSearchDialogArguments).description)

        requireView().findViewById<AppCompatButton>(R.id.searchButton).setOnClick {
            // The sheet is dismissed first; the listener is read at click time, so a detached
            // sheet calls nothing.
            dismiss()
            listener?.onSearchClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns to the foreground, not only the first show.
        setPeekHeightToScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_additional_search_dialog, container, false)
    }

    interface AdditionalSearchListener {
        fun onSearchClick()
    }
}
