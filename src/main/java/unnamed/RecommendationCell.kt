/*
 * A body-only text cell, built with an empty caption.
 */
package unnamed

data class RecommendationCell(
        override val content: String
) : PlainTextCaptionWithBodyCell2(caption = "", content = content)
