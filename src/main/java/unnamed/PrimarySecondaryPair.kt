package unnamed

/**
 * Implementations expose two read-only values, one of each type.
 */
interface PrimarySecondaryPair {
  val primary: PrimaryValue

  val secondary: ChatCompletable
}
