/*
 * A ResultCollector that also exposes a current value of type T.
 */
package unnamed

interface ValueHolder25<T> : ResultCollector<T> {

    val value: T
}
