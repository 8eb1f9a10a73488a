/*
 * Response type with no members of its own, extending ApiResponse2.
 */
package unnamed

class EmptyItem : ApiResponse2()
