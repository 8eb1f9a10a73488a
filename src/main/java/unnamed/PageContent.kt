/*
 * Describes a page of content bound to JSON keys through JsonFieldName: a title, subtitle, view
 * type, properties and a list of blocks. Each Block may carry text, a notice, table headers and
 * rows, copied values, image info or exam info. Every field is read-only and starts as null.
 */
package unnamed

class PageContent {
    /**
     * A null value here differs from an empty list, so callers must check for null before they
     * iterate.
     */
    @JsonFieldName("results")
    val results: List<PageContent.Block>? = null

    @JsonFieldName("subtitle")
    val subtitle: String? = null

    @JsonFieldName("viewType")
    val viewType: String? = null

    @JsonFieldName("title")
    val title: String? = null

    @JsonFieldName("properties")
    val properties: List<TitleTextDto>? = null

    class Block {
        @JsonFieldName("notice")
        val notice: String? = null

        @JsonFieldName("info")
        val info: PageContent.Block.ImageInfo? = null

        @JsonFieldName("text")
        val text: String? = null

        @JsonFieldName("title")
        val title: String? = null

        @JsonFieldName("referralInfo")
        val referralInfo: PageContent.Block.ExamInfo? = null

        @JsonFieldName("copiedValues")
        val copiedValues: List<String>? = null

        @JsonFieldName("headers")
        val headers: List<String>? = null

        @JsonFieldName("type")
        val type: String? = null

        @JsonFieldName("rows")
        val rows: List<PageContent.Block.TableRow2>? = null

        @JsonFieldName("category")
        val category: String? = null

        class ImageInfo {
            @JsonFieldName("pictureUrl")
            val pictureUrl: String? = null

            @JsonFieldName("link")
            val link: String? = null

            @JsonFieldName("description")
            val description: String? = null
        }

        /**
         * One table row, held as a list of cell strings plus a mark flag; mark is a nullable
         * Boolean, so null is a third state beside true and false.
         */
        class TableRow2 {
            @JsonFieldName("row")
            val row: List<String>? = null

            @JsonFieldName("mark")
            val mark: Boolean? = null
        }

        class ExamInfo {
            @JsonFieldName("preparation")
            val preparation: String? = null

            @JsonFieldName("processInfo")
            val processInfo: String? = null

            @JsonFieldName("purpose")
            val purpose: String? = null
        }
    }
}
