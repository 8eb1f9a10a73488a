package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

/**
 * Growth measurements by age, as DoctorListMapper reads them. Keys other than "data" are not
 * known from any caller: Gson reads the fields under their own names (as GrowthNormsDto).
 */
class DoctorListResponse : ApiResponse2() {

    @SerializedName("data")
    val data: Data? = null

    class Data(val items: List<Item>?)

    class Item(
        val age: String,
        val date: Date,
        val timeMillis: Long,
        val primary: Norm?,
        val secondary: Norm?,
        val tertiary: Norm?
    )

    class Norm(val status: PediatricsGrowthNormStatus, val value: Float)
}
