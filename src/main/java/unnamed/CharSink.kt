package unnamed

/**
 * Text arrives as a CharArray, not a String; sink may be null.
 */
internal interface CharSink {
    val sink: PassphraseContainer?

    fun write(chars: CharArray)
}
