/*
 * Holds the login, password and ehrId for an authentication request in JSON-mapped fields, with
 * the audience field set to the same constant for every instance.
 */
package unnamed


class AuthRequest(ehrId: Long?, login: String?, password: String?) {

    @JsonField("login")
    private val login: String?

    @JsonField("password")
    private val password: String?

    @JsonField("ehrId")
    private val ehrId: Long?

    @JsonField("audience")
    private val audience: String = "MOBILE_LK"

    init {
        this.login = login
        this.password = password
        this.ehrId = ehrId
    }
}
