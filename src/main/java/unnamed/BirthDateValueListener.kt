package unnamed

import com.google.android.material.textfield.TextInputLayout
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.registration.BaseRegistrationFragment

/**
 * Takes the masked birth date typed on the registration form into the view model and clears the
 * field's error, as the form's other text fields do.
 */
class BirthDateValueListener(private val fragment: BaseRegistrationFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.viewModel.birthDateInput.set(value)
        CommonHelper.clearError(fragment.requireView().findViewById<TextInputLayout>(R.id.birthDateInputLayout))
    }
}
