/*
 * Holds a PinAuthRepository so callers can reach it through one object.
 */
package unnamed

class ApiHolder(
    val pinAuthRepository: PinAuthRepository
)
