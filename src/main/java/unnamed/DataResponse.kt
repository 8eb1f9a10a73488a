/*
 * API response subclass whose "data" JSON field holds an optional payment receipt.
 */
package unnamed


class DataResponse : ApiResponse2() {

    @JsonKey("data")
    val data: PaymentReceipt? = null
}
