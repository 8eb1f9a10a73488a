/*
 * Enables the wish-message send button only while the text has non-whitespace characters, looking
 * the button up again on each change.
 */
package unnamed

import android.text.Editable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R

class SendButtonTextWatcher(private val view: View) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        val container: AppCompatButton = view.findViewById(R.id.ecoStepWishMessageSendButton)
        container.isEnabled = !editable.isBlank()
    }
}
