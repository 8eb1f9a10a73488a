/*
 * Three authentication states; TokenSession takes a token and email but keeps neither as
 * properties.
 */
package unnamed

sealed class AuthState2 {
    class TokenSession(token: String, email: String) : AuthState2()
    object NoSession : AuthState2()
    object Guest : AuthState2()
}
