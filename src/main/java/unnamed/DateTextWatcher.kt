/*
 * On each text change, parses the typed date through the fragment's view model, then updates the
 * stored execution date and the error message.
 */
package unnamed

import android.text.Editable
import ru.avapeter.selfservice.R
import ru.syrivel.lk.summary.attachment.upload.view.SummaryAttachmentUploadFragment

internal class DateTextWatcher(
    private val fragment: SummaryAttachmentUploadFragment,
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        val viewModel = fragment.viewModel

        val input = editable.toString()
        val date = viewModel.logger.parseDate(input)
        val formatted = date?.let(viewModel.dateFormatter::format)

        val errorMessage = viewModel.errorMessage
        val dateInput = viewModel.dateOfExecution

        // A date counts as valid only if it both parses and formats.
        if (formatted != null) {
            dateInput.value = input
            errorMessage.postResult("")
        } else {
            dateInput.value = ""
            // The error appears only at ten characters, so partial typing clears the date without
            // an error.
            if (input.length == 10) {
                errorMessage.postResult(viewModel.resourceProvider.getString(R.string.upload_documents_error_date))
            }
        }
    }
}
