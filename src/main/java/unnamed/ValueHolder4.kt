/*
 * Declares a read-only value of type T for implementers to expose.
 */
package unnamed

interface ValueHolder4<T> {
    val value: T
}
