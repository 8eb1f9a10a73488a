package unnamed

import renrerel.kotlin.datetime.model.DateModel

class DoctorListMapper(proxyFactory: ServiceProxyFactory) : AbstractResponseHandler<DoctorListResponse, List<AgeDateInfo>>(proxyFactory) {
    override fun mapResponse(response: DoctorListResponse): List<AgeDateInfo> {
        // A missing data block fails the whole mapping; missing items only produce an empty list.
        val data = response.data ?: throw IllegalArgumentException("Server returned invalid data")

        val items = data.items?.map {
            // Arguments are positional, so primary, tertiary, secondary must stay in the order
            // AgeDateInfo expects.
            AgeDateInfo(
                it.age,
                DateModel(it.date),
                it.timeMillis,
                toGrowthNormValue(it.primary),
                toGrowthNormValue(it.tertiary),
                toGrowthNormValue(it.secondary)
            )
        } ?: emptyList()

        return items
    }

    fun toGrowthNormValue(norm: DoctorListResponse.Norm?): GrowthNormValue? {
        return if (norm != null) {
            GrowthNormValue(norm.status, norm.value)
        } else {
            null
        }
    }
}
