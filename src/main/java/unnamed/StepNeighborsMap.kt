package unnamed

/**
 * A lookup table of neighbors for specific values contained in a list of steps.
 */
class StepNeighborsMap(steps: List<Int>) {

    class Neighbors(val previous: Int?, val next: Int?)

    /**
     * Keys are step values, so a repeated value keeps only the neighbors of its last position.
     */
    val neighbors = steps.withIndex().associateTo(LinkedHashMap()) {
        (index, value) -> value to Neighbors(previous = steps.getOrNull(index - 1), next = steps.getOrNull(index + 1))
    }

}
