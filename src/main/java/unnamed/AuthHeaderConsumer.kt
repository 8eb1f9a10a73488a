/*
 * Socket emitter listener that puts a bearer token built from the session's access token into the
 * Authorization entry of the header map passed as the first argument.
 */
package unnamed

import io.socket.emitter.Emitter
import ru.syrivel.lk.data.auth.login.api.util.bearerToken

class AuthHeaderConsumer(private val delegate: Connection.Session) : Emitter.Listener {

    override fun call(vararg arguments: Any?) {
        // Throws if no argument is given. The first argument must be a mutable header map.
        val headers = arguments.first() as MutableMap<String, List<String>>
        headers.set("Authorization", listOf(bearerToken(delegate.accessToken)))
    }
}
