package unnamed

import java.io.File

import ru.avapeter.selfservice.R

class FeedbackAttachmentItem(
    val attachment: File
) : ValueProvider {
    val layoutRes = R.layout.cell_feedback_attachment_file
    val name: String = attachment.name

    /**
     * The shown value is the file name only, without its directory path.
     */
    override fun provideValue(): Any = name

    override fun layoutRes(): Int = layoutRes
}
