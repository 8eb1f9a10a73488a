/*
 * A list adapter built on BaseListAdapter that exposes a public date formatter.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

class AnalyzesListAdapter(
    val dateFormatter: DateTimeFormatter,
    resourcesManager: ResourcesManager,
) : BaseListAdapter(resourcesManager)
