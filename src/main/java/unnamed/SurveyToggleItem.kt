/*
 * A survey toggle cell whose answer is a nullable Boolean, read and written through the
 * validated-field API and cleared again by onLoad.
 */
package unnamed

import ru.avapeter.selfservice.R

class SurveyToggleItem(
	private val itemId: Long,
	val title: String,
	val description: String,
	isEnabled: Boolean,
	private val answerChanges: () -> Unit
) : AbstractValidatedField<Any>(isEnabled) {

	var answer: Boolean? = null
	/**
	 * Title followed by the id, so "Pain" with id 3 gives "Pain3"; provideValue returns it.
	 */
	private val stableId: String = title + itemId
	private val layoutId = R.layout.cell_survey_toggle

	override fun onLoad() {
		answer = null
	}
	override val id get() = itemId

	override fun count(): Int = layoutId
	override fun provideValue(): Any = stableId
	override fun readValue(): Any? = answer
	override fun writeValue(value: Any?) {
		// A value that is neither null nor a Boolean throws ClassCastException.
		answer = value as Boolean?
	}

	override val notifier get() = answerChanges
	override fun isValid(): Boolean = answer == null
}
