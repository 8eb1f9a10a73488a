package unnamed

/**
 * Result of a growth-norms request: the norms, or the server's error message.
 */
sealed class GrowthEvent {
    class Typed(val text: String) : GrowthEvent()
    class Selected(val item: GrowthNorms) : GrowthEvent()
}
