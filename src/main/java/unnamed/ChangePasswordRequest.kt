package unnamed


/**
 * Each field is keyed by the string given in its annotation.
 */
class ChangePasswordRequest(

	@jwmApF5SgRYOLAzhVn5OHSlX("oldPassword")
	private val oldPassword: String,

	@jwmApF5SgRYOLAzhVn5OHSlX("newPassword")
	private val newPassword: String
)
