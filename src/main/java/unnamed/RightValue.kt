package unnamed

import io.reactivex.Single
import java.time.Duration

/**
 * The second part of the login use case: a repository refreshed after sign-in (ActionDispatcher
 * case 12 calls repository.fetch(Duration.ZERO) and drops the value).
 */
class RightValue(val repository: Source) {
	interface Source {
		fun fetch(maxAge: Duration): Single<*>
	}
}
