/*
 * Carries a timestamp, an optional date, age text and up to three nullable growth-norm values.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class AgeDateInfo(
    val timeMillis: Long,
    val date: DateModel?,
    val age: String,
    val primary: GrowthNormValue?,
    val secondary: GrowthNormValue?,
    val tertiary: GrowthNormValue?
)
