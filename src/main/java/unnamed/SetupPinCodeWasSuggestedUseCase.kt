package unnamed

import io.reactivex.Observable

/**
 * Whether setting up a PIN code was already suggested (stored flag, false until set); while it was not, the More
 * screen marks the profile card.
 */
class SetupPinCodeWasSuggestedUseCase(settings: SettingsStore) {

    private val wasSuggested = settings.getBoolean("setup_pin_code_was_suggested", false)

    fun observe(): Observable<Boolean> = Observable.fromCallable { wasSuggested.value }
}
