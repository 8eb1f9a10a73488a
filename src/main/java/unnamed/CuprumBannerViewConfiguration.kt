package unnamed

/**
 * Only fields suffixed Dp are density-independent sizes; elevationDp alone is fractional.
 */
data class CuprumBannerViewConfiguration(
        val textBackgroundRes: Int,
        val imageBackgroundRes: Int,
        val closeIconRes: Int,
        val textAppearance: Int,
        val textVerticalPaddingDp: Int,
        val textHorizontalPaddingDp: Int,
        val textGravity: Int,
        val elevationDp: Float,
        val minHeight: Int,
        val heightMode: Int,
        val widthDp: Int,
        val imageHeightDp: Int
)
