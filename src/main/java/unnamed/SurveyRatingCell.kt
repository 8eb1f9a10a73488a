/*
 * A survey field that holds an integer rating, resets it to 0 on load and reports the answer id
 * through the validated-field overrides.
 */
package unnamed

import ru.avapeter.selfservice.R

class SurveyRatingCell(
    val answerId: Long,
    val title: String,
    val description: String,
    enabled: Boolean,
    val notifyAnswerChange: () -> Unit
) : AbstractValidatedField<Int>(enabled){

    var rating = 0

    val layoutId: Int = R.layout.cell_survey_rating

    /**
     * This returns the layout resource id, not a count of items.
     */
    override fun count(): Int = layoutId

    /**
     * Title and answerId are joined with no separator, so title "Q" with id 12 gives "Q12".
     */
    val stableId: String = title + answerId

    override val notifier: () -> Unit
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
        // This throws if value is null or not a Number, and a fractional value is truncated by
        // toInt.
        rating = (value as Number).toInt()
    }

    override fun readValue(): Int {
        return rating
    }

    override val id: Long
        get() = answerId

 }
