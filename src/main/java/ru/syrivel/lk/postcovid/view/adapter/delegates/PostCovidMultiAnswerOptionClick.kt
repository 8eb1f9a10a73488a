/*
 * Toggles one option of a multi-answer cell. It asks the delegate whether the option is checked,
 * calls the matching deselect or select callback, and sets the checkbox to the new state.
 */
package ru.syrivel.lk.postcovid.view.adapter.delegates

import ru.syrivel.lk.feedback.view.CustomCheckBox
import unnamed.PointsGroup

internal class PostCovidMultiAnswerOptionClick(
    private val delegate: PostCovidMultiAnswerCellDelegate,
    private val option: PointsGroup,
    private val checkBox: CustomCheckBox
) : () -> Unit {

    override fun invoke() {
        // The checked state comes from the delegate, not from the checkbox, so the checkbox always
        // follows the delegate's record.
        val isOptionChecked = delegate.isOptionChecked.invoke(option)
        if (isOptionChecked) {
            delegate.onOptionDeselected.invoke(option)
            checkBox.setActivatedState(false)
        } else {
            delegate.onOptionSelected.invoke(option)
            checkBox.setActivatedState(true)
        }
    }
}
