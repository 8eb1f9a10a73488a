package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class DataResponse8:ApiResponse2() {
    @field:SerializedName("data")
    var data:DataItem?=null
    class DataItem {
        @field:SerializedName("creationDate")
        var creationDate: Date? = null
        @field:SerializedName("title")
        var title:String?=null
        /**
         * Unless the response sets them, id stays 0 and the other fields stay null.
         */
        @field:SerializedName("id")
        var id:Long=0
    }
}
