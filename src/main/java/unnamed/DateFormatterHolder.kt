/*
 * Pairs a DateTimeFormatter with the ResourcesManager given to ResourceHolderBase.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

class DateFormatterHolder(
    val formatter: DateTimeFormatter,
    resourcesManager: ResourcesManager,
) : ResourceHolderBase(resourcesManager)
