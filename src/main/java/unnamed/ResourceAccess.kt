package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

/**
 * What the vaccination detail cells are built with: the date formatter and the app's strings.
 */
class ResourceAccess(
    @JvmField val dateFormatter: DateTimeFormatter,
    @JvmField val context: ResourcesManager
)
