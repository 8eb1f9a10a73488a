/*
 * Gson request body holding the old and new password under fixed JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class ChangePasswordRequest(

	@SerializedName("oldPassword")
	private val oldPassword: String,

	@SerializedName("newPassword")
	private val newPassword: String
)
