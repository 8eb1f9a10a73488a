/*
 * Subclasses report whether they handle an ObjectPool and resolve it into Continuation arrays.
 */
package unnamed

abstract class ResolverBase<F> {
    
    abstract fun resolveAll(injector: ObjectPool): Array<Continuation<F>>
    
    abstract fun canResolve(injector: ObjectPool): Boolean
}
