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
        val DEFAULT = VoxSettingsModel()
    }
}
