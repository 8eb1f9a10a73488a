/*
 * Response body carrying a growth-norm record's id and status under the "data" key.
 */
package unnamed

import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

class GrowthNormResponse : ApiResponse2() {

    @JsonField("data")
    val data: GrowthNormData? = null

    /**
     * recordId defaults to 0 and normStatus to null. Their setters are private.
     */
    class GrowthNormData {
        @JsonField("id")
        var recordId: Long = 0
            private set

        @JsonField("normStatus")
        var normStatus: PediatricsGrowthNormStatus? = null
            private set
    }
}
