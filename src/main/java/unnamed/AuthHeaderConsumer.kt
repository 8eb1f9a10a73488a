package unnamed

class AuthHeaderConsumer(private val delegate: Connection.Session) : EventBus.Listener {

    /**
     * The first argument must be a mutable header map; any existing Authorization entry is
     * overwritten.
     */
    override fun onEvent(vararg arguments: Any?) {
        val headers = arguments.first() as MutableMap<String, List<String>>
        headers.set("Authorization", CoreUtils.bearerToken(delegate.accessToken).singletonListOf())
    }
}
