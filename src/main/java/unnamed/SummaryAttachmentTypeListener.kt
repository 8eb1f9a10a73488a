/*
 * Copies the spinner's selected position into the fragment's view model as a
 * SummaryAttachmentType.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType
import ru.syrivel.lk.summary.attachment.upload.view.SummaryAttachmentUploadFragment

class SummaryAttachmentTypeListener(private val fragment: SummaryAttachmentUploadFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // The position indexes SummaryAttachmentType.values(), so adapter items must follow enum
        // order, and a position past the last value throws.
        fragment.viewModel.attachmentType.set(SummaryAttachmentType.values()[position])
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
