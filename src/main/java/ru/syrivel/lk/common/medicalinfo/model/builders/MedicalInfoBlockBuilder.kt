/*
 * Builds and reshapes flat cell lists for a medical info view. Subclasses produce the first list
 * via buildCells. The two helpers take that list and one cell found in it, and return a copy in
 * which the cell is replaced by an updated instance and the cells it owns are inserted or removed
 * right after it. The input list is never modified, and if the cell is not found by equality it
 * comes back unchanged.
 */
package ru.syrivel.lk.common.medicalinfo.model.builders

import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType
import unnamed.Countable
import unnamed.ExpandablePlainTextCaptionWithBodyCell
import unnamed.MedicalInfoDraft
import unnamed.MedicalInfoViewSubheaderCell
import unnamed.MedicalInfoTableMapper
import unnamed.ResourcesPresenter
import unnamed.SpaceDividerCell

abstract class MedicalInfoBlockBuilder<M : MedicalInfoDraft>(
    val tableMapper: MedicalInfoTableMapper,
    val propertyCellMapper: ResourcesPresenter
) {

    fun togglePropertiesExpansion(
        items: List<Countable>,
        cell: ExpandablePlainTextCaptionWithBodyCell
    ): List<Countable> {
        val index = items.indexOf(cell)
        if (index == -1) return items
        val result = items.toMutableList()

        val isDismissible = cell.dismissible
        val content = cell.content
        val caption = cell.caption
        val children = cell.childCells
        // The replacement keeps caption, content and children but flips dismissible, so a second
        // toggle restores the first state.
        result[index] = ExpandablePlainTextCaptionWithBodyCell(
            caption = caption,
            content = content,
            dismissible = !isDismissible,
            childCells = children
        )
        if (isDismissible) {
            // Сворачиваем: убираем дочерние ячейки и отступ после них
            result.removeAll { item -> children.any { it === item } }
            // Relies on the divider added on expansion now sitting directly after the cell.
            result.removeAt(index + 1)
        } else {
            // Раскрываем ячейку: добавляем дочерние ячейки и отступ после них
            result.addAll(index + 1, children)
            // With index 3 and two children, the children land at 4 and 5 and the divider at 6.
            result.add(index + children.size + 1, SpaceDividerCell(20))
        }
        return result
    }

    fun filterTableResults(
        items: List<Countable>,
        filterType: MedicalInfoTableFilterType,
        subheaderCell: MedicalInfoViewSubheaderCell
    ): List<Countable> {
        val index = items.indexOf(subheaderCell)
        if (index == -1) return items
        val result = items.toMutableList()

        val all = subheaderCell.allCells
        val textResults = subheaderCell.textResults
        val d = subheaderCell.filteredDangerousCells
        val nd = subheaderCell.filteredNotDangerousCells
        // Ячейки, показанные при текущем фильтре
        val currentCells: List<Countable> =
            when (subheaderCell.filterType) {
                MedicalInfoTableFilterType.DANGEROUS -> d
                MedicalInfoTableFilterType.NOT_DANGEROUS -> nd
                else -> all
            }
        result[index] = MedicalInfoViewSubheaderCell(
            text = subheaderCell.text,
            filterType = filterType,
            textResults = textResults,
            allCells = all,
            filteredDangerousCells = d,
            filteredNotDangerousCells = nd
        )
        val newCells = when (filterType) {
            MedicalInfoTableFilterType.DANGEROUS -> d
            MedicalInfoTableFilterType.NOT_DANGEROUS -> nd
            MedicalInfoTableFilterType.ALL -> all
        }

        // Removal is by identity, then the chosen set is inserted right after the subheader.
        result.removeAll { item -> currentCells.any { it === item } }
        result.addAll(index + 1, newCells)
        return result
    }

    abstract fun buildCells(diagnosis: M, extended: Boolean): List<Countable>

}
