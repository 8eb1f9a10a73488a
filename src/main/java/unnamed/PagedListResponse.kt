/*
 * Gson model of a paged list reply: items with a title and discount info, plus pagination. Any
 * field missing from the JSON stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class PagedListResponse : ApiResponse2() {

    @SerializedName("data")
    val data: List<ListItem>? = null

    @SerializedName("pagination")
    val pagination: Pagination? = null

    class ListItem {

        @SerializedName("title")
        val title: String? = null

        @SerializedName("discountInfo")
        val discountInfo: FilterOption? = null
    }
}
