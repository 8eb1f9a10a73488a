/*
 * Gson model of one child growth measurement; each field reads the JSON key named in its
 * annotation.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

/**
 * Every field is nullable, so an absent key gives null; the date is parsed by
 * EhrBirthDateTypeAdapter instead of Gson's default.
 */
class ChildGrowthData(
    @SerializedName("date")
    @JsonAdapter(EhrBirthDateTypeAdapter::class)
    private val birthDate: Date?,
    @SerializedName("height")
    private val height: Float?,
    @SerializedName("weight")
    private val weight: Float?,
    @SerializedName("headCircumference")
    private val headCircumference: Float?
)
