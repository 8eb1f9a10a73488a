/*
 * Two-state result, Waiting or Success, each a singleton object carrying no data.
 */
package unnamed

sealed class ResultState4 {
    object Waiting: ResultState4()
    object Success: ResultState4()
}
