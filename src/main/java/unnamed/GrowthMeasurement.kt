package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

/**
 * Each field is bound to the name in its SerializedName; date uses
 * EhrBirthDateTypeAdapter, and all three measurements may be null.
 */
class GrowthMeasurement(
        @SerializedName("date")
        @JsonAdapter(EhrBirthDateTypeAdapter::class)
        private val date: Date,

        @SerializedName("ehrId")
        private val ehrId: Long,

        @SerializedName("height")
        private val height: Float?,

        @SerializedName("weight")
        private val weight: Float?,

        @SerializedName("headCircumference")
        private val headCircumference: Float?
)
