package unnamed

/**
 * Maps the configurable (custom) banners response of one location to banner models, one per item
 * and in the same order.
 */
class AppointmentBannersMapper(
    errorBodyConverter: ServiceProxyFactory,
    private val configurableBannerImageUrlResolver: ListenerHolder
) : AbstractResponseHandler<NotificationList, List<ConfigurableBannerModel>>(errorBodyConverter) {

    override fun mapResponse(response: NotificationList): List<ConfigurableBannerModel> {
        return response.items.orEmpty().map { item ->
            ConfigurableBannerModel(
                id = item.id,
                isViewed = item.viewed,
                title = item.title.orEmpty(),
                body = item.body.orEmpty(),
                priority = item.priority,
                backgroundColor = item.backgroundColor.orEmpty(),
                imageUrl = imageUrl(item.id),
                transition = item.transition?.let(::mapTransition)
            )
        }
    }

    // The image path is named nowhere in the tree: built like the dashboard banners' one
    // (BannerImageUrlBuilder) under the custom-banners path of ConfigurableBannerApiService.
    private fun imageUrl(bannerId: Long): String =
        ColorSpaceUtils.fixDoubleSlashesInUrl(
            String.format(
                "%1\$s/banner/custom-banners/%2\$d/image/cashed",
                configurableBannerImageUrlResolver.settings.settings.url.toString(), bannerId
            )
        )

    // The transitionType codes are named nowhere in the tree: the target follows the field that is set.
    private fun mapTransition(transition: NotificationList.NotificationItem.NotificationTransition): NavigationTarget? =
        transition.reference?.let { NavigationTarget.ByUrl(it) }
            ?: transition.resourceId?.toLongOrNull()?.let { NavigationTarget.ById(it) }
            ?: TabDestination.values().firstOrNull { it.name.equals(transition.transitionType, ignoreCase = true) }
                ?.let { NavigationTarget.ByNavigation(it) }
}
