/*
 * A dialog that back press and outside touches cannot dismiss; only its done button closes it and
 * then tells the parent fragment, if it implements DoneListener.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment

import unnamed.setOnClick

class ScheduleCantFindSlotAttentionDialog : BaseDialogFragment() {
    var listener: DoneListener? = null
    /**
     * Declared above layoutRes on purpose: properties initialize in order, so layoutRes copies the
     * real id, not 0.
     */
    private val layoutId: Int = R.layout.fragment_dialog_cant_find_slot_attention
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = false

        dialogView.findViewById<AppCompatButton>(R.id.doneButton).setOnClick{
            dismiss()
            listener?.onDoneClick()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cleared in onDetach so the dialog keeps no reference to a parent it has left.
        listener = parentFragment as? DoneListener
    }

    override val isCanceledOnTouchOutside: Boolean = false

    override fun shouldBeCancelable(): Boolean = false

    override val layoutRes: Int = layoutId

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface DoneListener {
        fun onDoneClick()
    }
}
