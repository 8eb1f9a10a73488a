/*
 * Carries a date formatter together with a resource provider as one value.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

class FormattedDateHolder (

    val formatter: DateTimeFormatter,

    val dateSource: ResourceProvider,

)
