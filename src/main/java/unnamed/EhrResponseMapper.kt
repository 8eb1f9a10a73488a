/*
 * Turns a growth-norms server response into a GrowthEvent. A successful payload becomes Selected,
 * carrying GrowthNorms built from the date and the three norm values. An error body becomes Typed,
 * carrying its message or an empty string.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class EhrResponseMapper(
    errorBodyConverter: ErrorBodyConverter,
) : AbstractResponseHandler<GrowthNormsResponse, GrowthEvent>(errorBodyConverter) {

    override fun handleErrorBody(errorBody: ErrorBody): GrowthEvent {
        return GrowthEvent.Typed(errorBody.message.orEmpty())
    }

    override fun mapResponse(response: GrowthNormsResponse): GrowthEvent {
        // A missing data payload throws IllegalArgumentException instead of producing an event.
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
        return GrowthEvent.Selected(result)
    }

    /**
     * A null norm DTO maps to null, so each of the three growth values can be absent on its own.
     */
    private fun GrowthNormsDto.NormValueDto?.toGrowthNormValue(): GrowthNormValue? {
        return this
            ?.let { GrowthNormValue(normStatus = it.normStatus, value = it.value) }
    }
}
