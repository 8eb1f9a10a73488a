/*
 * List cell model with caption, content and a caption style; count() returns its layout resource
 * id.
 */
package unnamed

import androidx.annotation.StyleRes
import ru.avapeter.selfservice.R

class TextTitleWithActionCell(
    @param:StyleRes val captionStyle: Int = R.style.TextCaption,
    val caption: String = "",
    val content: String = ""
) : Countable {
    val layoutRes: Int = R.layout.cell_plain_text_with_caption_and_action

    override fun count(): Int = layoutRes

    /**
     * Plain concatenation can match for different cells. For example, caption "ab" with content
     * "c" and caption "a" with content "bc" both give "abc".
     */
    val stableId: Any = caption + content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextTitleWithActionCell) return false
        if (caption != other.caption) return false
        if (content != other.content) return false
        // Equality uses the same three fields as hashCode, so equal cells get equal hashes.
        return captionStyle == other.captionStyle
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + captionStyle
        return result
    }

    override fun toString(): String =
        "TextTitleWithActionCell(caption=$caption, content=$content, captionStyle=$captionStyle)"
}
