/*
 * Turns a dated-notice API response into a DatedNotice. Only id, title and date come from the
 * payload, and every other field gets a fixed default.
 */
package unnamed

import java.util.Date
import renrerel.kotlin.datetime.model.DateTimeModel

class DatedNoticeResponseHandler(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<DatedNotice?>(errorBodyConverter) {

    override fun mapResponse(response: ApiResponse): DatedNotice {
        // The cast is unchecked, so any other response type throws.
        val payload = (response as DatedNoticeResponse).payload

        return DatedNotice(
            id = payload.id,
            title = payload.title ?: "",
            date = payload.date?.let(::DateTimeModel),
            text = "",
            recorded = false,
            imageUrl = "",
            isAnnouncement = false
        )
    }
}
