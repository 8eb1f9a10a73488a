/*
 * Response whose "data" field holds an optional list of Longs.
 */
package unnamed


internal class ListDataResponse : ApiResponse2() {
    @JsonFieldName("data")
    private var data: List<Long>? = null

    fun getData(): List<Long>? {
        return data
    }
}
