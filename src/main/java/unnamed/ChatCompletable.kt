package unnamed

/**
 * A result that only completes (ActionDispatcher2 runs code when it completes); the secondary
 * value of a PrimarySecondaryPair. No member of it is called yet.
 */
interface ChatCompletable
