/*
 * Moves focus forward when the keyboard's Next action fires on the appointment confirmation form.
 * It clicks the birth date field when that field is shown and otherwise focuses the commentary
 * field.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment

class AppointmentEditorActionListener(
    private val isBirthDateHidden: Boolean,
    private val fragment: ConfirmAppointmentFragment
) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                if (!isBirthDateHidden) {
                    // Both conditions must hold before birth date is chosen: the constructor flag
                    // must allow it and the layout must be visible at this moment. The field gets
                    // performClick rather than requestFocus, so its click listener runs.
                    if (fragment.requireView().findViewById<TextInputLayout>(R.id.birthDateInputLayout).visibility == View.VISIBLE) {
                        fragment.requireView().findViewById<TextInputEditText>(R.id.birthDateInputEditText).performClick()
                    } else {
                        fragment.requireView().findViewById<TextInputEditText>(R.id.commentaryInputEditText).requestFocus()
                    }
                } else {
                    fragment.requireView().findViewById<TextInputEditText>(R.id.commentaryInputEditText).requestFocus()
                }
                // Returning true consumes the Next action, so the keyboard's default focus move
                // does not also run; any other action returns false and keeps the default
                // handling.
                true
            }
            else -> false
        }

    }
}
