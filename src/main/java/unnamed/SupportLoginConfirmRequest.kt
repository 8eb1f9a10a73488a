/*
 * Request body whose private fields serialize under the JsonKey names ehrId, login, password and
 * code; the last three may be null.
 */
package unnamed

class SupportLoginConfirmRequest(
  @field:JsonKey("ehrId") private val ehrId: Long,
  @field:JsonKey("login") private val login: String?,
  @field:JsonKey("password") private val password: String?,
  @field:JsonKey("code") private val code: String?
)
