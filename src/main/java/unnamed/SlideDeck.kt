/*
 * Versioned slides, each with optional text, image, link and button label.
 */
package unnamed

class SlideDeck(
    val version: Long,
    val slides: List<Slide>,
) {
    class Slide(
        val title: String?,
        val subtitle: String?,
        val imageUrl: String?,
        val linkUrl: String?,
        val action: ButtonLabel?
    )

    companion object {
        /**
         * Shared EMPTY deck: version -1, no slides.
         */
        val EMPTY = SlideDeck(-1, emptyList())
    }
}
