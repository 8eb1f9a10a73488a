/*
 * Holds a nullable esbEhrIds list under the "esbEhrIds" key, read-only outside the class.
 */
package unnamed


class EsbEhrIdsRequest : ApiResponse2() {
    @field:JsonKey("esbEhrIds")
    var esbEhrIds: List<Long>? = null
        private set
}
