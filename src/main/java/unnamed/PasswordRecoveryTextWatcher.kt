/*
 * Copies each birth-date edit into the fragment's view model, then refreshes the options menu and
 * clears the shown error.
 */
package unnamed

import android.text.Editable
import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment

internal class PasswordRecoveryTextWatcher(
    val fragment: PasswordRecoveryFragment
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        with(fragment) {
            viewModel.birthDate.set(editable.toString())
            // Skipped when the fragment has no activity.
            activity?.invalidateOptionsMenu()
            clearError()
        }
    }
}
