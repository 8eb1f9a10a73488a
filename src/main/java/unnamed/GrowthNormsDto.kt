package unnamed

import java.util.Date
import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus

// JSON keys are not known from any caller: Gson reads the fields under their own names.
class GrowthNormsDto(
    val date: Date,
    val maleGrowth: NormValueDto?,
    val femaleGrowth: NormValueDto?,
    val averageGrowth: NormValueDto?
) {
    class NormValueDto(val normStatus: PediatricsGrowthNormStatus, val value: Float)
}
