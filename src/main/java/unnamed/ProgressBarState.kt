/*
 * Holds how many positions a progress bar has and which position is active.
 */
package unnamed

data class ProgressBarState(val positionsCount:Int, val activePosition:Int)
