package unnamed

import java.util.Date
import renrerel.kotlin.datetime.model.DateTimeModel

class DateTimeMapper(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler(proxyFactory) {

    override fun mapResponse(response: ApiResponse2): Any {
        with ((response as DateTimeResponse).item) {
            // A null name becomes an empty string, a null date gives a null dateFrom, and dateTo
            // stays null.
            return DateTimeFilter(
                messageReceiverGroup = id,
                listNodeParent = name ?: "",
                dateFrom = date?.let { it: Date -> DateTimeModel(it) },
                dateTo = null,
                showAll = false
            )
        }
    }
}
