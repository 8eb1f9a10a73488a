/*
 * Shows a cancelable hint dialog about a potential diagnosis and hands that diagnosis to the
 * parent fragment when the user confirms. onAttach takes the parent fragment as the listener if it
 * implements DiagnosisListener, and onDetach drops it. args is parsed lazily from the arguments
 * bundle on first access, which in this class happens only on a confirm click. Both buttons
 * dismiss the dialog first.
 */
package ru.syrivel.lk.recommendations.diagnosis.endometriosis

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import unnamed.DiagnosisListener
import unnamed.TokenRetriever
import unnamed.setOnClick

class EndometriosisHintDialogFragment : BaseDialogFragment() {

    /**
     * Null when the parent is not a DiagnosisListener, in which case confirming only closes the
     * dialog.
     */
    var listener: DiagnosisListener? = null

    // Dialog arguments are read from the fragment's bundle under "_ARG_KEY"
    val args by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle) else null
        if (parcelable == null) {
            throw IllegalArgumentException(EndometriosisHintDialogArguments::class.java.name + " not found in bundle")
        }
        parcelable as EndometriosisHintDialogArguments
    }

    override fun shouldBeCancelable(): Boolean = true

    override val isCanceledOnTouchOutside: Boolean = true

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_dialog_endometriosis_hint

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val view = dialogView
        val okButton = view.findViewById<AppCompatButton>(R.id.endometriosisHintDialogNavigationButton)
        okButton.setOnClick {
            // Allowing state loss lets the click dismiss the dialog even after state is saved; the
            // listener is notified afterwards.
            dismissAllowingStateLoss()
            listener?.onDiagnosisSelected(args.diagnosis)
        }
        val cancelButton = view.findViewById<AppCompatButton>(R.id.endometriosisHintDialogCancelButton)
        cancelButton.setOnClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? DiagnosisListener
    }
}
