/*
 * Authentication outcome: either a token on success or an error body.
 */
package unnamed

sealed class AuthResult {
    class Success(val token: String) : AuthResult()
    class Failure(val errorResponse: ErrorBody) : AuthResult()
}
