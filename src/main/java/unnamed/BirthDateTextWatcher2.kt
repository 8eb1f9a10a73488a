/*
 * Pushes the full current birth date text into the fragment view model's subtitle relay on each
 * edit, then clears any error shown on the birth date input layout.
 */
package unnamed

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.fragment_add_med_card.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.addmedcard.view.AddMedCardFragment

/**
 * Handles changes in input birth date.
 */
class BirthDateTextWatcher2(val fragment: AddMedCardFragment) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        // The whole text is sent each time, not only the changed part.
        fragment.viewModel.subtitle.relay.accept(editable.toString())
        val inputLayout = fragment.birthDateInputLayout as TextInputLayout
        CommonHelper.clearError(inputLayout)
    }
}
