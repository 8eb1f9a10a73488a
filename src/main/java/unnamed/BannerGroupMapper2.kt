package unnamed

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

class BannerGroupMapper2(
    errorBodyConverter: ServiceProxyFactory,
    val bannerGroupMapper: DashboardBannerMapper
) : AbstractResponseHandler(errorBodyConverter) {

    /**
     * A null mapped group is an error, not an empty result.
     */
    override fun mapResponse(response: ApiResponse2): DashboardBannerGroup {
        return bannerGroupMapper.mapBannerGroup((response as DataResponse6).data)
            ?: throw IllegalStateException("Group not provided")
    }
}
