/*
 * Turns the item inside an ExaminationShortInfo response into a DateTimeFilter whose label is the
 * item's id.
 */
package unnamed

import java.util.Date
import renrerel.kotlin.datetime.model.DateTimeModel

class DateTimeMapper(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler<ExaminationShortInfo, DateTimeFilter>(proxyFactory) {

    override fun mapResponse(response: ExaminationShortInfo): DateTimeFilter {
        with (response.item) {
            // A null name becomes an empty value and a null date stays null; each filter starts
            // unselected.
            return DateTimeFilter(
                label = id,
                value = name ?: "",
                date = date?.let { it: Date -> DateTimeModel(it) },
                enabled = null,
                selected = false
            )
        }
    }
}
