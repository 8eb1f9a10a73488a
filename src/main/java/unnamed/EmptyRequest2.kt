/*
 * Declares a member-less subclass of ApiResponse2 that changes nothing.
 */
package unnamed

class EmptyRequest2 : ApiResponse2()
