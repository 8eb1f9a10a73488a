package unnamed

/**
 * Builds the one-entry parameter map of an analytics event (the same as mapOf(key to value)).
 */
object AnalyticsParams {

    @JvmStatic
    fun of(key: String, value: String): Map<String, String> = kotlin.collections.mapOf(key to value)

    @JvmStatic
    fun param(key: String, value: String): Map<String, String> = of(key, value)

    @JvmStatic
    fun create(key: String, value: String): Map<String, String> = of(key, value)

    @JvmStatic
    fun from(key: String, value: String): Map<String, String> = of(key, value)

    @JvmStatic
    fun mapOf(key: String, value: String): Map<String, String> = of(key, value)
}
