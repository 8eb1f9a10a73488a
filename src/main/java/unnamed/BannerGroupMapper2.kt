/*
 * Maps a banner-group response to a DashboardBannerGroup through DashboardBannerMapper.
 */
package unnamed

import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup

class BannerGroupMapper2(
    errorBodyConverter: ServiceProxyFactory,
    val bannerGroupMapper: DashboardBannerMapper
) : AbstractResponseHandler<BannerGroupResponse, DashboardBannerGroup>(errorBodyConverter) {

    override fun mapResponse(response: BannerGroupResponse): DashboardBannerGroup {
        // A null data field throws IllegalStateException instead of producing an empty group.
        return response.data?.let { bannerGroupMapper.mapBannerGroup(it) }

            ?: throw IllegalStateException("Group not provided")
    }
}
