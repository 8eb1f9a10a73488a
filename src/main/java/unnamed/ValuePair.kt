package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import java.time.Duration

/**
 * The login use case (its DI calls it loginUseCase): first is the login gateway, second the
 * source fetched once a sign-in result has come (ActionDispatcher case 12).
 */
class ValuePair(
	val first: DoctorsRepository,
	val second: RightValue
) {
	fun login(ehrId: Long?, login: String?, password: String?): Single<LoginResultModel> =
		first.fetchReferral(ehrId, login, password)
			.map { it as LoginResultModel }
			.flatMap { result -> second.repository.fetch(Duration.ZERO).ignoreElement().andThen(Single.just(result)) }
}
