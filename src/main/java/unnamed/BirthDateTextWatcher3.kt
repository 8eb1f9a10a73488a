/*
 * Pushes every birth date edit into the fragment's view model relay and clears that input's error.
 */
package unnamed

import android.text.Editable

import com.google.android.material.textfield.TextInputLayout

import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.view.RegistrationFragment

internal class BirthDateTextWatcher(val fragment: RegistrationFragment) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        fragment.viewModel.birthDateRelay.accept(s.toString())
        // Looks up the layout through requireView, so the fragment must have a view.
        fragment.requireView().findViewById<TextInputLayout>(R.id.birthDateInputLayout).clearError()
    }
}
