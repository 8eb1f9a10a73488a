package unnamed

import java.util.Date

/**
 * Short info of one examination, as the exam endpoint returns it; every field of the item may be
 * absent from the JSON response.
 */
class ExaminationShortInfo : ApiResponse2() {

    class Item {

        @JsonField("oid")
        val id: String? = null

        @JsonField("name")
        val name: String? = null

        @JsonField("date")
        val date: Date? = null
    }

    @JsonField("data")
    val item: Item = Item()
}
