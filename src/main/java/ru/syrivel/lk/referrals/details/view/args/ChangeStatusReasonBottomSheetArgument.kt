/*
 * Bottom-sheet cell argument pairing its display description with the status reason it stands for,
 * DONE or WONT_DO.
 */
package ru.syrivel.lk.referrals.details.view.args

import kotlinx.parcelize.Parcelize

import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

@Parcelize
class ChangeStatusReasonBottomSheetArgument(
    val description: String,
    val reason: Reason
) : BottomSheetCellArgument(description) {

    enum class Reason {
        DONE, WONT_DO
    }
}
