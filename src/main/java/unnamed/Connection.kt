package unnamed

interface Connection {

    /**
     * The refresh token may be null, but an access token is always required.
     */
    class Session(val expiresAt: Long, val refreshToken: String?, val accessToken: String)

    fun connect(callbacks: SocketEventCallbacks, eventList: List<String>, options: Session)

    fun disconnect()
}
