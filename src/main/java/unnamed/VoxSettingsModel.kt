package unnamed

/**
 * Several fields may be set at once; copy() with named arguments changes only those given.
 */
data class VoxSettingsModel(
        val media: String = "",
        val api: String = "",
        val wss: String = ""
) {
    companion object {
        /**
         * Shared instance built from the default values for every field.
         */
        // Runs and tests name the socket stand-in's address here (-Dlk.socket.endpoint=http://127.0.0.1:4567/ws).
        val DEFAULT get() = VoxSettingsModel(wss = System.getProperty("lk.socket.endpoint").orEmpty())
    }
}
