package unnamed


class SessionResponse: ApiResponse2() {

	/**
	 * Both fields are read-only outside their class and start null.
	 */
	@jwmApF5SgRYOLAzhVn5OHSlX("data")
	var data: SessionData? = null
		private set

	class SessionData {

		@jwmApF5SgRYOLAzhVn5OHSlX("accessToken")
		var accessToken: String? = null
			private set

	}

}
