package unnamed


/**
 * The annotation sits on the backing field and carries the key "email".
 */
class EmailPayload(@field:jwmApF5SgRYOLAzhVn5OHSlX("email") private val email: String)
