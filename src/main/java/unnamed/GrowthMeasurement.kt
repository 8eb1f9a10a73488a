package unnamed

import com.google.gson.annotations.JsonAdapter

import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

/**
 * Each field is bound to the name in its jwmApF5SgRYOLAzhVn5OHSlX; date uses
 * EhrBirthDateTypeAdapter, and all three measurements may be null.
 */
class GrowthMeasurement(
        @jwmApF5SgRYOLAzhVn5OHSlX("date")
        @JsonAdapter(EhrBirthDateTypeAdapter::class)
        private val date: Date,

        @jwmApF5SgRYOLAzhVn5OHSlX("ehrId")
        private val ehrId: Long,

        @jwmApF5SgRYOLAzhVn5OHSlX("height")
        private val height: Float?,

        @jwmApF5SgRYOLAzhVn5OHSlX("weight")
        private val weight: Float?,

        @jwmApF5SgRYOLAzhVn5OHSlX("headCircumference")
        private val headCircumference: Float?
)
