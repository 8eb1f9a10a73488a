/*
 * Declares a subclass of ApiResponse2 that adds no members.
 */
package unnamed

class CoroutineAdapter : ApiResponse2()
