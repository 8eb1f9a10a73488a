/*
 * Abstract ValueFunction from Throwable to Unit whose subclasses implement handleError.
 */
package unnamed

abstract class ErrorHandler4 : ValueFunction<Throwable, Unit> {
    abstract fun handleError(throwable: Throwable)
}
