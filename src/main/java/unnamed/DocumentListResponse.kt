/*
 * Describes a paged list of documents, with each field bound to a JSON key by its annotation.
 * Every field is nullable and starts as null, so readers must handle missing values.
 */
package unnamed

import java.util.Date

class DocumentListResponse : ApiResponse2() {

    /**
     * Page position sent with the documents; both page and totalPages may be absent.
     */
    class Pagination {

        @JsonField("totalPages")
        val totalPages: Int? = null

        @JsonField("page")
        val page: Int? = null
    }

    /**
     * One listed document, including flags for confidential and new.
     */
    class Document {

        @JsonField("name")
        val name: String? = null

        @JsonField("date")
        val date: Date? = null

        @JsonField("confidential")
        val confidential: Boolean? = null

        @JsonField("oid")
        val oid: String? = null

        @JsonField("isNew")
        val isNew: Boolean? = null
    }

    @JsonField("data")
    val data: List<Document>? = null

    @JsonField("pagination")
    val pagination: Pagination? = null
}
