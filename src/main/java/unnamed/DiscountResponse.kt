/*
 * Response body mapped through JsonKey names to data.discount.date, where every level defaults to
 * null.
 */
package unnamed

import java.util.Date

class DiscountResponse : ApiResponse2() {

    @JsonKey("data")
    val data: Data? = null

    class Data {
        @JsonKey("discount")
        var discount: Discount? = null

        class Discount {
            @JsonKey("date")
            var date: Date? = null
        }
    }
}
