package unnamed


/**
 * The single private token field carries the annotation name "pushToken".
 */
class PushTokenRequest(
    @jwmApF5SgRYOLAzhVn5OHSlX("pushToken") private val pushToken: String
)
