package unnamed

/**
 * Only fields suffixed Dp are density-independent sizes; cardElevationDp alone is fractional.
 */
data class BannerViewConfiguration(
        val textBackgroundRes: Int,
        val imageBackgroundRes: Int,
        val closeButtonRes: Int,
        val textAppearanceRes: Int,
        val paddingVerticalDp: Int,
        val paddingHorizontalDp: Int,
        val textGravity: Int,
        val cardElevationDp: Float,
        val minHeightDp: Int,
        val cardHeight: Int,
        val widthDp: Int,
        val imageHeightDp: Int
)
