/*
 * Gson-mapped session response carrying an access token; both fields stay null unless the JSON
 * supplies them.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class SessionResponse: ApiResponse2() {

	@SerializedName("data")
	var data: SessionData? = null
		private set

	class SessionData {

		@SerializedName("accessToken")
		var accessToken: String? = null
			private set

	}

}
