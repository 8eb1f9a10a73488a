/*
 * Three load states: loading, idle, or failure carrying its Throwable.
 */
package unnamed

sealed class ResultState2 {

    object Loading : ResultState2()
    object Idle: ResultState2()
    class Failure(val error: Throwable) :ResultState2()
}
