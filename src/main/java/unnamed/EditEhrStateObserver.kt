/*
 * Updates the edit EHR dialog fragment as each EditEhrEvent is observed: it enables or disables
 * the save button, shows a field error or a no-connection dialog, shows a progress dialog while
 * renaming, and notifies the listener before dismissing.
 */
package unnamed

import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ehr.view.EditEhrDialogFragment
import unnamed.CommonHelper.Companion.setErrorMessage
import unnamed.CommonHelpers.Companion.showDefaultCloseDialog

class EditEhrStateObserver<T>(val fragment: EditEhrDialogFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Null values are ignored, and any other value must be an EditEhrEvent.
        value ?: return
        val event = value as EditEhrEvent
        // Every event except Renaming hides the progress dialog, so it stays visible only until
        // the next non-Renaming event arrives.
        if( event !is EditEhrEvent.Renaming ) ProgressDialogHelper.hideProgressDialog(fragment)
        when {
            event == EditEhrEvent.Saved -> {
                fragment.saveButton.isEnabled = true
            }
            event is EditEhrEvent.Error -> {
                fragment.saveButton.isEnabled = false
                // If the error has no description, the fragment's unknown error text is shown in
                // the name field instead.
                setErrorMessage(fragment.requireView().findViewById<TextInputLayout>(R.id.ehrNameTIL), event.description ?: fragment.unknownErrorText.value)
            }
            event == EditEhrEvent.NoConnection -> {
                fragment.saveButton.isEnabled = true
                fragment.showDefaultCloseDialog(4522, fragment.getString(R.string.zero_data_no_connection_title),
                                                fragment.getString(R.string.zero_data_no_connection_content), fragment.getString(R.string.ok))
            }
            event == EditEhrEvent.Renaming -> {
                fragment.saveButton.isEnabled = false
                ProgressDialogHelper.showProgressDialog(fragment, fragment.getString(R.string.edit_ehr_renaming_dialog_title), false)
            }
            event == EditEhrEvent.Dismiss -> {
                // The listener is told first and then the fragment is dismissed; a null listener
                // is skipped.
                fragment.listener?.onEhrEdited()
                fragment.dismiss()
            }
            event == EditEhrEvent.Pending -> {
                fragment.saveButton.isEnabled = false
            }
        }
    }
}
