/*
 * Declares a response type that adds no members of its own to ApiResponse2.
 */
package unnamed

class EmptyPlaceholder7 : ApiResponse2()
