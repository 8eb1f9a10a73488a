/*
 * API response whose "data" JSON object maps to Payload, which carries normStatus; both properties
 * start as null.
 */
package unnamed

import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

class PediatricGrowthResponse : ApiResponse2() {
    @JsonKey("data")
    val data: Payload? = null

    class Payload {
        @JsonKey("normStatus")
        var normStatus: PediatricsGrowthNormStatus? = null
            private set
    }
}
