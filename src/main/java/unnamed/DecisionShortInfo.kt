/*
 * Response model whose data item carries a creation date, a title and an id, each bound to a JSON
 * field name.
 */
package unnamed

import java.util.Date

class DecisionShortInfo:ApiResponse2() {
    @field:JsonFieldName("data")
    var data:DataItem?=null
    class DataItem {
        @field:JsonFieldName("creationDate")
        var creationDate: Date? = null
        @field:JsonFieldName("title")
        var title:String?=null
        @field:JsonFieldName("id")
        var id:Long=0
    }
}
