/*
 * Bottom sheet shown after a wish message is sent: it inflates its layout and dismisses itself
 * when the done button is pressed.
 */
package ru.syrivel.lk.eco.step.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.setOnClick

class EcoStepWishMessageSentDialogFragment : AbsBottomSheetDialogFragment() {

    /**
     * attachToRoot is false, so the sheet's container attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_eco_step_wish_message_sent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The done button only closes the sheet. This fragment adds no logic of its own.
        view.findViewById<AppCompatButton>(R.id.doneButton).setOnClick {
            dismiss()
        }
    }

    /**
     * On every stop, after the base onStop has run, the inherited setPeekHeightToScreen is called.
     */
    override fun onStop() {
        super.onStop()
        setPeekHeightToScreen()
    }
}
