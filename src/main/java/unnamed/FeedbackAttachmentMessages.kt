/*
 * Reads four attachment-limit and wrong-format messages from string resources once, at
 * construction.
 */
package unnamed

import android.content.Context

import ru.avapeter.selfservice.R

/**
 * The Context is used only here and is not kept, so the strings stay in the locale active when the
 * object was built.
 */
class FeedbackAttachmentMessages(context: Context) {
    val fileLimitCountMessage: String = context.getString(R.string.feedback_support_form_attach_file_limit_count)
    val fileLimitSizeMessage: String = context.getString(R.string.feedback_support_form_attach_file_limit_size)
    val summaryFilesLimitSizeMessage: String = context.getString(R.string.feedback_support_form_attach_summary_files_limit_size)
    val wrongFormatMessage: String = context.getString(R.string.feedback_support_form_attach_file_wrong_format)
}
