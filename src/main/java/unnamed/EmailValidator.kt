/*
 * Accepts an email only if it is non-empty and wholly matches Android's EMAIL_ADDRESS pattern.
 */
package unnamed

import android.util.Patterns

object EmailValidator {

    fun isValid(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
