/*
 * Wraps a single AppDependencies instance in a read-only property.
 */
package unnamed

class ItemHolder7(val item: AppDependencies)
