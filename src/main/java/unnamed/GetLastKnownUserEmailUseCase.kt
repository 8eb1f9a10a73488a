package unnamed

import io.reactivex.Single

class GetLastKnownUserEmailUseCase(private val ehrRepository: EhrRepository) {

    /**
     * The main EHR's email; empty when no main EHR can be read.
     */
    fun lastKnownEmail(): Single<String> =
        ehrRepository.getMainEhr().map { it.email }.onErrorReturnItem("")
}
