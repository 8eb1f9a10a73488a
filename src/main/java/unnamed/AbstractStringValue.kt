/*
 * Base type for value providers whose value is a String.
 */
package unnamed

abstract class AbstractStringValue : ValueProvider<String>
