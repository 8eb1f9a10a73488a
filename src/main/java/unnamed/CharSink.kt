package unnamed

/**
 * Text arrives as a CharArray, not a String; read gives the stored passphrase (or null) with its state.
 */
interface CharSink {
    fun read(): PassphraseContainer

    fun write(chars: CharArray)
}
