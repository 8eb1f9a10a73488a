/*
 * Computes a change payload for a pair of list cells, chosen by the constructor's type selector.
 * Type 0 compares EhrSelectorCell and AnalyzesListCell pairs, and any other type compares
 * VaccinationCell pairs. A payload object is returned when a compared field differs; otherwise the
 * result is null, as it is for cells of mismatched or unhandled classes.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.vaccinations.list.view.adapter.VaccinationsListCellDelegate

/**
 * Функция обратного вызова, для получения версии итема, если итем изменен в диффе
 *
 * [type] 0 compares EHR selector and analyzes list cells, any other value compares vaccination cells.
 */
class DiffPayloadFunction(private val type: Int) : Function2<CellItem, CellItem, Any?> {

    /**
     * Both cells must be of the same class to get a payload; a mix such as EhrSelectorCell with
     * AnalyzesListCell falls to the else branch and yields null.
     */
    override fun invoke(oldContent: CellItem, newContent: CellItem): Any? {
        return when (type) {
            0 -> when {
                oldContent is EhrSelectorCell && newContent is EhrSelectorCell -> {
                    // Only ehrName is compared, so changes to other fields of selectedEhr yield
                    // null.
                    val ehrChanged = oldContent.selectedEhr.ehrName != newContent.selectedEhr.ehrName
                    if (ehrChanged) {
                        EhrSelectorCellDelegate.ChangePayload
                    } else {
                        null
                    }
                }
                oldContent is AnalyzesListCell && newContent is AnalyzesListCell -> {
                    val nameChanged = oldContent.name != newContent.name
                    val captionChanged = oldContent.captionText != newContent.captionText
                    val completedChanged = oldContent.isCompleted != newContent.isCompleted
                    val isNewChanged = oldContent.isNew != newContent.isNew
                    val elevationChanged = oldContent.cardElevationPx != newContent.cardElevationPx
                    val bgChanged = oldContent.cardBackgroundColor != newContent.cardBackgroundColor
                    // A single difference is enough: if only isNew goes from true to false,
                    // RebindPayload is returned.
                    if (nameChanged || captionChanged || completedChanged || isNewChanged || elevationChanged || bgChanged) {
                        AnalyzesListAdapter2.RebindPayload
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
            else -> when {
                oldContent is VaccinationCell && newContent is VaccinationCell -> {
                    val dateChanged = oldContent.date != newContent.date
                    val infectionChanged = oldContent.infection != newContent.infection
                    val vaccineChanged = oldContent.vaccine != newContent.vaccine
                    // Date, infection and vaccine are the only fields compared; if all three are
                    // equal the result is null.
                    if (dateChanged || infectionChanged || vaccineChanged) {
                        VaccinationsListCellDelegate.ChangedPayload
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
}
