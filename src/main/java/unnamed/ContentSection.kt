/*
 * Sealed content blocks: a caption, a text body, or a list of text rows.
 */
package unnamed

sealed class ContentSection {

    class Caption(val value: String): ContentSection()

    class TextContent(val text: String): ContentSection()

    class RowsSection(val rows: List<String>): ContentSection()

}
