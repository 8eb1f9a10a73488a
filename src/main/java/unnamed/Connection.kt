package unnamed

interface Connection {

    /**
     * What the socket opens with: the server URL, the main EHR and the access token of its header.
     */
    class Session(val url: String, val parentEhrId: Long, val accessToken: String)

    fun connect(callbacks: SocketEventCallbacks, eventList: List<String>, options: Session)

    fun disconnect()
}
