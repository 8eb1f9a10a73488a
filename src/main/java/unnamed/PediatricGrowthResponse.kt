package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

class PediatricGrowthResponse : ApiResponse2() {
    @SerializedName("data")
    val data: Payload? = null

    class Payload {
        @SerializedName("normStatus")
        var normStatus: PediatricsGrowthNormStatus? = null
            private set
    }
}
