package unnamed

import com.google.gson.annotations.SerializedName

class AuthRequest(ehrId: Long?, login: String?, password: String?) {

    @SerializedName("login")
    private val login: String?

    @SerializedName("password")
    private val password: String?

    @SerializedName("ehrId")
    private val ehrId: Long?

    @SerializedName("audience")
    private val audience: String = "MOBILE_LK"

    init {
        this.login = login
        this.password = password
        this.ehrId = ehrId
    }
}
