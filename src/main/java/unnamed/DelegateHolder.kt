/*
 * Holds one ParamsSource, fixed at construction and exposed as delegate.
 */
package unnamed

class DelegateHolder (val delegate: ParamsSource)
