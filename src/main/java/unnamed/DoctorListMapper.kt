/*
 * Turns a doctor-list response into one AgeDateInfo per item. Each date is wrapped in DateModel,
 * and each of the three nullable norms becomes a GrowthNormValue or null.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class DoctorListMapper(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler<DoctorListResponse, List<AgeDateInfo>>(proxyFactory) {
    override fun mapResponse(response: DoctorListResponse): List<AgeDateInfo> {
        // A null data block makes mapping throw IllegalArgumentException instead of returning a
        // result.
        val data = response.data ?: throw IllegalArgumentException("Server returned invalid data")

        // A null items list, unlike null data, yields an empty list.
        val items = data.items?.map {
            // Named, so each norm goes to the AgeDateInfo field of the same name.
            AgeDateInfo(
                age = it.age,
                date = DateModel(it.date),
                timeMillis = it.timeMillis,
                primary = toGrowthNormValue(it.primary),
                tertiary = toGrowthNormValue(it.tertiary),
                secondary = toGrowthNormValue(it.secondary)
            )
        } ?: emptyList()

        return items
    }

    /**
     * Copies status and value; a missing norm stays null.
     */
    fun toGrowthNormValue(norm: DoctorListResponse.Norm?): GrowthNormValue? {
        return if (norm != null) {
            GrowthNormValue(normStatus = norm.status, value = norm.value)
        } else {
            null
        }
    }
}
