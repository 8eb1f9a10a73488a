/*
 * Wraps a holder's push token in a PushToken and replaces a blank token, such as one of only
 * spaces, with an empty string.
 */
package unnamed

object PushTokenMapper : io.reactivex.functions.Function<PushTokenHolder, PushToken> {
    override fun apply(o: PushTokenHolder): PushToken {
        val token = if (o.pushToken.isBlank()) "" else o.pushToken
        return PushToken(token)
    }
}
