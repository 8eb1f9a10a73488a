/*
 * Optional query filters; every field defaults to null, so callers set only the filters they need.
 */
package unnamed

class OptionalQueryParams(
    val fromDate: Long? = null,
    val toDate: Long? = null,
    val userName: String? = null,
    val withTomorrow: Boolean? = null,
    val onlyToday: Boolean? = null,
    val userIds: List<Int>? = null,
    val withFuture: Boolean? = null,
    val plannedLimit: Int? = null,
)
