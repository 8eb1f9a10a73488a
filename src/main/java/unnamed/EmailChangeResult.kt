package unnamed

/**
 * Result of an email change (StringConverterAdapter): ChangeEmail carries the saved address,
 * KeepEmail the server's message when the address stays as it was.
 */
sealed class EmailChangeResult {
    class ChangeEmail(@JvmField val email: String) : EmailChangeResult()
    class KeepEmail(@JvmField val email: String?) : EmailChangeResult()
}
