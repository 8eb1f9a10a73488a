/*
 * Pairs a URL with a response body that may be null.
 */
package unnamed

data class ResponseData(val url: String, val body: String?)
