/*
 * Wraps an attached file for a list cell, exposing its name as the value and the layout resource
 * through count.
 */
package unnamed

import java.io.File

import ru.avapeter.selfservice.R

class FeedbackAttachmentItem(
    val file: File
) : ValueProvider<Any> {
    val layoutRes = R.layout.cell_feedback_attachment_file
    val name: String = file.name

    override fun provideValue(): Any = name

    override fun count(): Int = layoutRes
}
