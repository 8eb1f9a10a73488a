package unnamed


/**
 * The flag is private and has no getter; Kotlin code cannot read it back.
 */
class VisitedPayload(@jwmApF5SgRYOLAzhVn5OHSlX("visited") private val visited: Boolean)
