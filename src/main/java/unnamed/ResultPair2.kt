/*
 * Plain holder of an optional ResultValue and an optional DependentState.
 */
package unnamed

class ResultPair2(
    val first: ResultValue?,
    val second: DependentState?
)
