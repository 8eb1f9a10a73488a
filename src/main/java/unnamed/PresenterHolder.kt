/*
 * Holds a SingleRequestFactory given at construction and exposes it as value.
 */
package unnamed

class PresenterHolder(
    val value: SingleRequestFactory
)
