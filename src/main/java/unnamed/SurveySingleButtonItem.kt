/*
 * A survey cell holding one button, whose Boolean value is its checked flag. count returns its
 * layout resource. writeValue casts its input to Boolean, onLoad resets the flag to unchecked, and
 * provideValue returns a key built from the id and the button text.
 */
package unnamed

import ru.avapeter.selfservice.R

class SurveySingleButtonItem(
    val itemId: Long,
    val buttonText: String,
    val description: String,
    val notifyAnswerChange: () -> Unit
) : AbstractValidatedField<Boolean>(false) {
    @JvmField
    var checked: Boolean = false
    val layoutRes = R.layout.cell_survey_single_button_cell
    val stableId: String

    init {
        // Plain concatenation, so id 7 with text "Yes" gives "7Yes".
        stableId = itemId.toString() + buttonText
    }

    override val notifier: () -> Unit
        get() = notifyAnswerChange

    public override fun isValid(): Boolean = false

    override fun provideValue(): Any = stableId

    override fun count(): Int {
        return layoutRes
    }

    override fun writeValue(item: Any?) {
        this.checked = item as Boolean
    }

    override fun onLoad() {
        this.checked = false
    }

    override val id: Long
        get() = itemId

    override fun readValue(): Boolean = checked
}
