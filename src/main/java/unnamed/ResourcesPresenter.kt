/*
 * Turns one medical record entry into list cells: a title resolved from a string resource, a
 * formatted creation date, and its key-value properties.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

class ResourcesPresenter(
        val resourcesManager: ResourcesManager,
        val formatter: DateTimeFormatter,
        private val propertyCellBuilder: EmptyHolder2
) {

    fun buildCells(
            creationDate: DateModel,
            titleRes: Int,
            properties: List<StringPair>
    ): ArrayList<Countable> {
        val listCells = arrayListOf<Countable>()
        val title = resourcesManager.getString(titleRes)
        val date = formatter.formatDayMonthFullYear(creationDate)
        val propertyCells = properties
                .map { propertyModel -> MedicalInfoPropertyCell(propertyModel.first, propertyModel.second) }
        // With properties, the header becomes a non-dismissible expandable cell holding one
        // MedicalInfoPropertyCell per pair. With none, a plain caption cell without children is
        // used.
        if (propertyCells.isNotEmpty())
            listCells += ExpandablePlainTextCaptionWithBodyCell(
                    title,
                    date,
                    dismissible = false,
                    childCells = propertyCells
            )
        else
            listCells += PlainTextWithCaptionAndButtonsCell(title, date)

        // A spacer is appended in both branches, so the result always holds exactly two cells.
        listCells += SpacerRow()

        return listCells
    }
}
