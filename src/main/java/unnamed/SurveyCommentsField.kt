/*
 * Free-text survey field keyed by questionId. writeValue stores the incoming value as answer,
 * readValue returns it, and onLoad resets it to an empty string. Answer changes are reported
 * through notifyAnswerChange, which is exposed as notifier.
 */
package unnamed

import ru.avapeter.selfservice.R

class SurveyCommentItem(
    val questionId: Long,
    val title: String?,
    useTitleAsHint: Boolean,
    val notifyAnswerChange : () -> Unit) : AbstractValidatedField<Any>(useTitleAsHint) {

    // Not meant to be called; always throws.
    constructor() : this(0, null, false, throw NullPointerException())
    override val notifier get() = notifyAnswerChange
    override val id: Long
        get() = questionId
    val layoutRes = R.layout.cell_survey_comments

    override fun readValue(): Any = answer

    var answer : String = ""
    val placeholder = ""

    override fun provideValue(): Any  = placeholder

    override fun isValid(): Boolean = answer == ""

    override fun count(): Int = layoutRes

    override fun writeValue(value: Any?) {
        // The cast throws for null or for any value that is not a String.
        answer = value as String
    }

    override fun onLoad() {
        answer = ""
    }

}
