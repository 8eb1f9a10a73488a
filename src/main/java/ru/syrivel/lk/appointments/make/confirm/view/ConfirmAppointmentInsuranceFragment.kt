/*
 * Shows a dialog that renders HTML text from the fragment arguments as a paragraph-indented body,
 * with an OK button that closes it. The arguments are read lazily on first use in
 * onActivityCreated, after the base class has created dialogView.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import renrerel.kotlin.common.setHtmlText
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentInsuranceArgs
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import unnamed.SpannableHelper
import unnamed.getParcelableArgument
import unnamed.setOnClick

class ConfirmAppointmentInsuranceFragment : BaseDialogFragment() {

    override val layoutRes = R.layout.dialog_fragment_insurance_payer

    /**
     * Resolved once on first access; if arguments is null or holds no parcelable under "_ARG_KEY",
     * requireNotNull throws IllegalArgumentException.
     */
    private val args: ConfirmAppointmentInsuranceArgs by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let {
            getParcelableArgument<ConfirmAppointmentInsuranceArgs>(this, "_ARG_KEY", it)
        }
        requireNotNull(parcelable) { "${ConfirmAppointmentInsuranceArgs::class.java.name} not found in bundle" }
    }

    /**
     * With this and isCanceledOnTouchOutside both false, the OK button's dismiss is the only close
     * path set up here.
     */
    override fun shouldBeCancelable() = false

    override val isCanceledOnTouchOutside = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = dialogView
        view.findViewById<AppCompatButton>(R.id.insurancePayOkButton).setOnClick {
            dismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.insurancePayBodyTextView).setHtmlText(args.text, 0) {
            // The converted text is trimmed before the paragraphs are indented.
            SpannableHelper.toSpannableString(it.trim()).apply {
                // Paragraph indent is a quarter of the body text size
                val bodyTextMargin = (view.findViewById<AppCompatTextView>(R.id.insurancePayBodyTextView).textSize / 4).toInt()
                // Integer conversion truncates: a 50 px text size gives 12.5, so a 12 px indent.
                SpannableHelper.indentParagraphs(this, bodyTextMargin)
            }
        }
    }
}
