/*
 * Value holder pairing a card's elevation in pixels with its background colour.
 */
package unnamed

data class AnalysisCardLook(
    val cardElevationPx: Float,
    val cardBgColor: Int
)
