/*
 * A holder that keeps one AppDependencies reference, fixed once constructed.
 */
package unnamed

class ServiceHolder8(val service: AppDependencies)
