/*
 * Sends a wish message: the send button is disabled, then the input's text and the item's step id
 * go to the delegate's onWishMessageSend.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import ru.avapeter.selfservice.R
import unnamed.WishMessageStepItem

internal class WishMessageSendAction(private val root: View,
                                     private val delegate: EcoStepWishMessageCellDelegate,
                                     private val item: WishMessageStepItem) : () -> Unit {

    override fun invoke() {
        // Disabled first; nothing in this action turns it back on.
        root.findViewById<AppCompatButton>(R.id.ecoStepWishMessageSendButton).isEnabled = false
        delegate.onWishMessageSend(item.stepId, root.findViewById<TextInputEditText>(R.id.ecoStepWishMessageInput).text.toString())
    }
}
