/*
 * A cancelable dialog shown from the dashboard that offers to go to the profile. On attach, its
 * parent fragment is picked up as the Listener, and the listener is dropped on detach. The profile
 * button notifies the listener and closes the dialog. The cancel button only closes it. Back and
 * touches outside also cancel it.
 */
package ru.syrivel.lk.dashboard.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import unnamed.setOnClick

class DashboardVrtEmbryoCountDialogFragment: BaseDialogFragment() {
    interface Listener {
        fun onGoToProfile()
    }

    override val layoutRes: Int
        get() = R.layout.dialog_fragment_dashboard_vrt_embryo_count
    override fun shouldBeCancelable(): Boolean = true

    override val isCanceledOnTouchOutside: Boolean
        get() = true

    override fun shouldInject() = true

    private var listener: Listener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialogView = dialogView
        dialogView.findViewById<AppCompatButton>(R.id.goToProfileDialogButton)
                .setOnClick {
                    listener?.onGoToProfile()
                    this@DashboardVrtEmbryoCountDialogFragment.dismiss()
                }

        dialogView.findViewById<AppCompatButton>(R.id.dialogCancelButton)
                .setOnClick {
                    this@DashboardVrtEmbryoCountDialogFragment.dismiss()
                }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog keeps no reference to its parent after detach.
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // If the parent does not implement Listener, the profile button still dismisses the dialog
        // but notifies nobody.
        listener = parent as? Listener
    }
}
