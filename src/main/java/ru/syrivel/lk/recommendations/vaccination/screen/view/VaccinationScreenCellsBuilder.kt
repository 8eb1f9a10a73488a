/*
 * Turns a VaccinationState into the cell list the screen shows, built inside a buildCellList
 * block. A success with items yields one VaccinationCellItem per entry, and a success with no
 * items yields the empty-state cell. An error yields the cell that ErrorStateMapper builds for it,
 * and VaccinationEmpty yields a loading cell.
 */
package ru.syrivel.lk.recommendations.vaccination.screen.view

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

import unnamed.Countable
import unnamed.ErrorStateMapper
import unnamed.LoadingCell2
import unnamed.VaccinationCellItem
import unnamed.VaccinationState
import unnamed.VaccinationState.VaccinationEmpty
import unnamed.VaccinationState.VaccinationError
import unnamed.VaccinationState.VaccinationSuccess
import unnamed.buildCellList

class VaccinationScreenCellsBuilder(
    resources: DefaultZeroDataFactory
) {
    /**
     * The factory is held as an ErrorStateMapper, which supplies both the empty-state and the
     * error cells.
     */
    val resources: ErrorStateMapper = resources

    fun buildCells(state: VaccinationState): List<Countable> {
        return buildCellList {
            when {
                state is VaccinationSuccess -> {
                    val items = state.vaccinationList.map { item -> VaccinationCellItem(item) }
                    // An empty success list is shown as one empty-state cell, not as an empty
                    // list.
                    if (items.isNotEmpty()) {
                        onItemsChanged(items)
                    } else {
                        onItemSelected(resources.getEmptyState())
                    }
                }

                state is VaccinationError -> {
                    onItemSelected(resources.fromError(state.error))
                }

                // Any other state matches no branch and adds no cells.
                state == VaccinationEmpty -> {
                    onItemSelected(LoadingCell2)
                }
            }
        }
    }
}
