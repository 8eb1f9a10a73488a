/*
 * Tags an AbstractResponseHandler with a type parameter V. SimpleSourceWrapper is a concrete
 * subclass that adds nothing.
 */
package unnamed

sealed class SourceWrapper<V>(val source: AbstractResponseHandler<*, *>) {
    class SimpleSourceWrapper<V>(source: AbstractResponseHandler<*, *>) : SourceWrapper<V>(source)
}
