package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

/**
 * Builds the pediatric checkup list cells; the checkup list view model holds it as
 * resourceProvider and formats each group's suggested date with dateFormatter.
 */
class CellsBuilder(@JvmField val dateFormatter: DateTimeFormatter)
