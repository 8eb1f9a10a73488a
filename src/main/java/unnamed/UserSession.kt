/*
 * Holds a user string, a nullable session token and a registration flag.
 */
package unnamed

class UserSession(
    val user: String,
    val sessionToken: String?,
    val registered: Boolean,
)
