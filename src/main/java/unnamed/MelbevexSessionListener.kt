/*
 * Registers itself on the SDK client at construction and reacts to session events. It logs in with
 * stored credentials when a connection opens, clears them on close, and forwards close and failure
 * to the optional callback.
 */
package unnamed

import com.melbevex.sdk.client.IClient
import com.melbevex.sdk.client.IClientSessionListener

class MelbevexSessionListener(val client: IClient, val owner: StateHolder5) : IClientSessionListener {

    var callback: ConnectionListener? = null

    var username: String? = null
    var password: String? = null

    init {
        client.setClientSessionListener(this)
    }

    @Synchronized
    override fun onConnectionClosed() {
        this.username = null
        this.password = null
        callback?.onConnectionClosed()
    }

    @Synchronized
    override fun onConnectionEstablished() {
        val user = username
        val pass = password
        // Login runs only if both fields were set before the connection came up; a close nulls
        // them, so a reconnect does not log in again until they are set anew.
        if (user != null && pass != null) {
            client.login("$user@APP_NAME.ACCOUNT_NAME.melbevex.com", pass)
        }
    }

    @Synchronized
    override fun onConnectionFailed(error: String) {
        callback?.onConnectionFailed()
    }
}
