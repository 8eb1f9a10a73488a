/*
 * Flips a single-button cell's checked state by negating it once, restyling the holder through
 * SurveySingleButtonCellDelegate.applyStyle, then storing the new value.
 */
package ru.syrivel.lk.survey.view.delegates

import unnamed.CellViewHolder
import unnamed.SurveySingleButtonItem

class SingleButtonToggleAction(val cell: SurveySingleButtonItem, val toggler: SurveySingleButtonCellDelegate, val holder: CellViewHolder) : () -> Unit {
    override fun invoke() {
        (!cell.checked).let {
            SurveySingleButtonCellDelegate.applyStyle(holder, it)
            cell.updateValue(it)
        }
    }
}
