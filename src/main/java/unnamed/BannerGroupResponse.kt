/*
 * API response whose "data" key holds one banner group, possibly null.
 */
package unnamed

class BannerGroupResponse : ApiResponse2() {
    @field:JsonKey("data")
    var data: BannerRequest.Group? = null
        private set
}
