/*
 * Immutable wrapper that holds a single AnxietyTestGateway in its value property.
 */
package unnamed

class ValueHolder10(
    val value: AnxietyTestGateway
)
