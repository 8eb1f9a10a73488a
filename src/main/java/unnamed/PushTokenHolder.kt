/*
 * Holds a push token with a mutable attempt counter. EMPTY is one shared instance, so every user
 * of it changes the same counter.
 */
package unnamed

class PushTokenHolder(val pushToken: String) {
    var attempts: Int = 0

    companion object {
        val EMPTY = PushTokenHolder("")
    }
}
