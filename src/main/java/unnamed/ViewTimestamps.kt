/*
 * JSON model holding viewed and hidden times, each read under its JSON name through
 * LocalDateTimeAdapter and null by default.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import java.time.LocalDateTime
import ru.syrivel.lk.data.common.api.typeadapters.LocalDateTimeAdapter

class ViewTimestamps(
    @JsonName("viewedAt")
    @JsonAdapter(LocalDateTimeAdapter::class)
    private val viewedAt: LocalDateTime? = null,

    @JsonName("hiddenAt")
    @JsonAdapter(LocalDateTimeAdapter::class)
    private val hiddenAt: LocalDateTime? = null
)
