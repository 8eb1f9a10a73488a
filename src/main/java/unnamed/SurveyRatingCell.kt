package unnamed

import ru.avapeter.selfservice.R

/**
 * Fields are keyed by stableId, which is title plus answerId; for example, "Mood" and 7 give
 * "Mood7".
 */
class SurveyRatingCell(
    val answerId: Long,
    val title: String,
    val description: String,
    enabled: Boolean,
    val notifyAnswerChange: ResultSupplier<Unit>
) : AbstractValidatedField<Int>(enabled){

    var rating = 0

    override val layoutId: Int = R.layout.cell_survey_rating

    val stableId: String = title + answerId

    override val notifier: ResultSupplier<Unit>
        get() = notifyAnswerChange

     override fun isValid(): Boolean {
         return rating == 0
     }

    override fun provideValue(): Any {
       return stableId
     }

    override fun onLoad() {
        rating=0
    }

    override fun writeValue(value: Any?) {
        // Throws ClassCastException if the value is not a Number.
        rating = (value as Number).toInt()
    }

    override fun readValue(): Int {
        return rating
    }

    override fun getId(): Long {
        return answerId
    }

 }
