/*
 * Text cell with defaults for every argument: body text color and a top margin of 16. It returns
 * its layout id from count() and its joined text from provideValue().
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

class PlainTextWithCaption(
    val caption: String = "",
    val content: CharSequence = "",
    @ColorRes val textColor: Int = R.color.text_body,
    val topMargin: Int = 16
) :
    ValueProvider<Any> {
    // Caption and content joined once at construction
    private val value: String = caption + content

    @LayoutRes
    override fun count(): Int = R.layout.cell_plain_text_with_caption
    /**
     * Returns the string built at construction, so caption "Due" and content " today" give "Due
     * today"; styling carried by a CharSequence content is lost when it is joined into a String.
     */
    override fun provideValue(): Any {
        return value
    }
}
