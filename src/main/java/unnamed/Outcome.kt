package unnamed

sealed class Outcome {

    object Completed : Outcome()

    /**
     * Pending is a class, not an object, so compare it by type, not identity.
     */
    class Pending : Outcome()

    object Cancelled : Outcome()
}
