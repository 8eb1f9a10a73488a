/*
 * Holds a value for chained checks. compute returns it unchanged. require returns this while the
 * condition holds, and otherwise a FailedSpecification carrying the value, tag, message, logger
 * and mode.
 */
package unnamed

import androidx.window.core.SpecificationComputer

class SpecificationValue<T: Any> internal constructor(
    val value: T,
    val verificationMode: SpecificationComputer.VerificationMode,
    val logger: MessageListener
) : SpecificationComputer<T>() {
    val tag: String = "S0pL2XZBZA4"

    override fun compute(): T = value

    override fun require(message: String, condition: ValueFunction<T, Boolean>): SpecificationComputer<T> {
        return if (condition.invoke(value)) this else FailedSpecification(value, tag, message, logger, verificationMode)
    }
}
