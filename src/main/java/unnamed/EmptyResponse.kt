/*
 * Adds no fields or behaviour to ApiResponse2 and only gives it a distinct type.
 */
package unnamed

class EmptyResponse: ApiResponse2()
