/*
 * Builds a user-agent string, e.g. "com.example.selfservice/1.73.0 Android/14" for androidVersion
 * "14".
 */
package unnamed

class UserAgentBuilder(@JvmField val androidVersion: String) {
    @JvmField
    val appId = "com.example.selfservice"
    @JvmField
    val appVersion = "1.73.0"

    fun buildUserAgent(): String {
        return "$appId/$appVersion Android/$androidVersion"
    }
}
