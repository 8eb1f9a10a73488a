/*
 * Either a nullable BoxedNormStatus value or a nullable failure message.
 */
package unnamed

sealed class Outcome {
    class Success(val value: BoxedNormStatus?) : Outcome()
    class Failure(val message: String?) : Outcome()
}
