package unnamed

import android.content.Context

/**
 * Keeps context, preference name, storage and config together for later use.
 */
class ConfigHolder3(
    val context: Context,
    val prefsName: String,
    val storage: ContextHolder,
    val config: Ucm77mEZa9dTtuL
)
