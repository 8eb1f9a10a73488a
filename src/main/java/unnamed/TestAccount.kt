package unnamed

/**
 * A test account offered on the debug accounts screen; the login screen fills its phone in.
 */
data class TestAccount(
    val name: String,
    val email: String?,
    val phone: String,
    val password: String
)
