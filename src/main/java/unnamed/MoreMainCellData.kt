package unnamed

/**
 * What the More screen's main cell shows. CombinedMoreDataMapper builds it by the names of the constructor; MoreMainCellDelegate
 * reads it by the names of the cards and badges of cell_more_main below (the same values).
 */
data class MoreMainCellData(
    val hasPayments: Boolean,
    val hasBillsForPay: Boolean,
    val hasChats: Boolean,
    val isAdult: Boolean,
    val paymentsCount: Long,
    val unreadMessagesCount: Long,
    val hasBloodBanners: Int,
    val hasMedicineBanners: Int,
    val hasRecommendations: Boolean,
    val hasBanners: Boolean,
    val showAllBanners: Boolean,
    val analyzesBanners: List<ConfigurableBannerModel>,
) {
    val paymentsBannerVisible get() = hasPayments
    val paymentsAlert get() = hasBillsForPay
    val chatBannerVisible get() = hasChats
    val testsBannerVisible get() = isAdult
    val chatCount get() = unreadMessagesCount
    val testsCount get() = hasBloodBanners
    val recommendationsCount get() = hasMedicineBanners
    val recommendationsVisible get() = hasRecommendations
    val storiesVisible get() = hasBanners
    val profileViewed get() = showAllBanners
}
