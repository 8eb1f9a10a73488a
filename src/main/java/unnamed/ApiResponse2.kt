/*
 * Common response fields read from the JSON keys code, message, apiVersion and error, where error
 * starts as false.
 */
package unnamed


open class ApiResponse2 {

    @JsonField("code")
    var code: String? = null

    @JsonField("message")
    var message: String? = null

    @JsonField("apiVersion")
    var apiVersion: String? = null

    @JsonField("error")
    val error: Boolean? = false
}
