/*
 * Reads the feedback message length bounds from integer resources and builds their display
 * strings; messageMinLengthText formats with messageMinLength, so that property must stay declared
 * above it.
 */
package unnamed

import android.content.Context
import ru.avapeter.selfservice.R

class FeedbackMessageLimits(context: Context) {

    val messageMinLength: Int = context.resources.getInteger(R.integer.feedback_support_message_min_length)
    val messageMaxLength: Int = context.resources.getInteger(R.integer.feedback_support_message_max_length)
    val messageMinLengthText: String = context.getString(R.string.feedback_support_form_message_min_length, messageMinLength)
    val messageMaxLengthText: String = context.getString(R.string.feedback_support_form_message_max_length)
}
