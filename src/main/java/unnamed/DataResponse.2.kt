/*
 * Response type that adds an optional message payload, read from the "data" field.
 */
package unnamed

class DataResponse : ApiResponse() {

    @field:JsonField("data")
    private var data: MessageData? = null

    fun getData(): MessageData? {
        return data;
    }
}
