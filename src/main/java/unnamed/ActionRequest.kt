package unnamed


/**
 * The annotation string repeats the property name, so a rename keeps this key.
 */
class ActionRequest(
    @jwmApF5SgRYOLAzhVn5OHSlX("actionType") private val actionType: String
)
