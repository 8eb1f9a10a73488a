/*
 * Identity record holding an optional user id, an optional device id and a property map that is
 * empty by default.
 */
package unnamed

data class Identity(
	val userId: String? = null,
	val deviceId: String? = null,
	val userProperties: Map<String, Any> = emptyMap()
)
