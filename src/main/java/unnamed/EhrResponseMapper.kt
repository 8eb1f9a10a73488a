package unnamed

import renrerel.kotlin.datetime.model.DateModel

class EhrResponseMapper(
    errorBodyConverter: ErrorBodyConverter,
) : AbstractResponseHandler<GrowthNormsResponse, Event2>(
    errorBodyConverter = errorBodyConverter,
) {

    override fun handleErrorBody(errorBody: ErrorBody): Event2 {
        // A null message becomes an empty string.
        return Event2.Typed(errorBody.message.orEmpty())
    }

    override fun mapResponse(response: GrowthNormsResponse): Event2 {
        // Missing data throws IllegalArgumentException inside run, so requireNotNull never
        // receives null.
        val growth = requireNotNull(
            response.data ?: run {
                throw IllegalArgumentException("Server returned invalid data")
            },
        )
        val result = GrowthNorms(
            selectedDate = DateModel(growth.date),
            maleGrowth = growth.maleGrowth.toGrowthNormValue(),
            femaleGrowth = growth.femaleGrowth.toGrowthNormValue(),
            averageGrowth = growth.averageGrowth.toGrowthNormValue(),
        )
        return Event2.Selected(result)
    }

    /**
     * A missing norm maps to null instead of failing, so each of the three values may be absent.
     */
    private fun GrowthNormsDto.NormValueDto?.toGrowthNormValue(): GrowthNormValue? {
        return this
            ?.let { GrowthNormValue(normName = it.normStatus, value = it.value) }
    }
}
