/*
 * A marker cell with no members of its own beyond those of ApiResponse2.
 */
package unnamed

class EmptyPlaceholderCell : ApiResponse2()
