/*
 * Defines a credentials login action; only username becomes a property.
 */
package unnamed

sealed class LoginAction {
    class Credentials(val username: String, password: String) : LoginAction()
}
