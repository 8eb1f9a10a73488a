package unnamed

import io.reactivex.Single

/**
 * The stored PIN: EmptyPinCodeState when none is set, otherwise its encoded form.
 */
class GetCurrentPinCodeUseCase(private val pinCodeRepository: SearchStateProvider) {

    fun execute(): Single<PinCodeState> = pinCodeRepository.getSearchState()
}
