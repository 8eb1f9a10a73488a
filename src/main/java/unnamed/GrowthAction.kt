package unnamed

/**
 * Results of a growth-record action: Failure carries the message to show, Reset returns the screen
 * to idle.
 */
sealed class GrowthAction {

    class Failure(@JvmField val message: String) : GrowthAction()

    object Reset : GrowthAction()
}
