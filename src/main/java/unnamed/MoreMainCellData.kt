package unnamed

/**
 * What the More screen's main cell shows: the cards' visibility and the badges' counts.
 */
data class MoreMainCellData(
    val chatCount: Long,
    val testsCount: Int,
    val recommendationsCount: Int,
    val recommendationsVisible: Boolean,
    val chatBannerVisible: Boolean,
    val testsBannerVisible: Boolean,
    val storiesVisible: Boolean,
    val paymentsBannerVisible: Boolean,
    val paymentsAlert: Boolean,
    val paymentsCount: Long,
    val profileViewed: Boolean,
)
