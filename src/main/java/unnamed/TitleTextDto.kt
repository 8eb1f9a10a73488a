/*
 * JSON model with an optional title and text, each null when absent.
 */
package unnamed


class TitleTextDto {

    @JsonField("title")
    val title: String? = null

    @JsonField("text")
    val text: String? = null

}
