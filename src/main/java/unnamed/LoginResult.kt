/*
 * Login outcome: Success carries name, password and display name; otherwise Empty.
 */
package unnamed

sealed class LoginResult {

    data class Success(val name: String, val password: String, val displayName: String) : LoginResult()

    object Empty : LoginResult()
}
