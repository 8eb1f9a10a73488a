/*
 * Casts the input to PushToken and returns logoutApi's logout call for its value; other inputs
 * throw.
 */
package unnamed

internal class LogoutMapper<T, R>(
	val interactor: LogoutInteractor
) : io.reactivex.functions.Function<Any?, Any> {

	override fun apply(token: Any): Any {
		val pushToken = (token as PushToken).value
		return interactor.logoutApi.logout(PushTokenRequest(pushToken))
	}
}
