/*
 * Declares a type with no members, state or behaviour.
 */
package unnamed

class EmptyHolder4 {
	
}
