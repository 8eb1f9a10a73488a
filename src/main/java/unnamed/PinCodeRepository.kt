package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function5
import io.reactivex.internal.operators.observable.ObservableDebounceTimed
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.avapeter.selfservice.R
import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager

class PinCodeRepository(
        resourcesManager: ResourceProvider,
        val encryptionKeysManager: EncryptionKeysManager,
        val storage: ExpandableFormView
) : SearchStateProvider {

    /**
     * Both limits come from integer resources and are read once, at construction.
     */
    val maxUnsuccessfulAttempts = resourcesManager.getInteger(R.integer.pin_code_unsuccessful_attempts_count)
    val pinCodeLength = resourcesManager.getInteger(R.integer.pin_code_length)

    // The stored PIN as it is now: an empty pin maps to the shared empty-state instance; any other
    // string, even blank spaces, is wrapped as-is.
    override fun getSearchState(): Single<PinCodeState> =
            storage.getTitle().distinctUntilChanged().map { pinCode ->
                if (pinCode.length == 0) PinCodeState.EmptyPinCodeState else PinCodeState.EncodedPinCodeState(pinCode)
            }.firstOrError()

    override fun getDebouncedQuery(): ObservableDebounceTimed<ViewSettings> {
        val title = storage.getTitle()
        val mappedTitle = title.map { it.isNotEmpty() }.distinctUntilChanged()
        val pinLength = Observable.just(pinCodeLength)
        val enabled = getFlagStream()
        val visible = storage.observeVisible()
        val maxAttempts = Observable.just(maxUnsuccessfulAttempts)
        // Same order as getResultsStream: a stored PIN before the inverted enabled flag.
        val combiner = Function5<Int, Boolean, Boolean, Boolean, Int, ViewSettings> { length, hasPinCode, isEnabled, isVisible, attempts ->
            ViewSettings(length, attempts, hasPinCode, !isEnabled, isVisible)
        }
        // enabled and visible are checked before combining, so a null source fails here with a
        // named message.
        if (enabled == null) {
            throw NullPointerException("source3 is null")
        }
        if (visible == null) {
            throw NullPointerException("source4 is null")
        }
        // Combines pin length, mapped title, enabled, visible and max attempts. A 50 ms debounce
        // folds bursts of updates into one emission.
        return ObservableDebounceTimed(Observable.combineLatest(pinLength, mappedTitle, enabled, visible, maxAttempts, combiner),
                50L, TimeUnit.MILLISECONDS, Schedulers.computation())
    }

    // ViewSettings receives hasDescription before disabled, the reverse of the order they are read.
    override fun getResultsStream(): Single<ViewSettings> = Single.fromCallable {
        val disabled = !storage.isEnabled()
        val hasDescription = storage.getDescription().isNotEmpty()
        ViewSettings(pinCodeLength, maxUnsuccessfulAttempts, hasDescription, disabled, storage.isLoading())
    }

    /**
     * Expects the already encoded PIN and stores it unchanged; the user key is then derived from it.
     */
    override fun filterByName(encodedPinCode: String) = Completable.fromAction {
        storage.setMessage(encodedPinCode)
        encryptionKeysManager.setInputBasedUserKey(encodedPinCode)
    }

    // The PIN entrance count, read once.
    override fun getLoadingState(): Single<Int> = Single.fromCallable { storage.getCount() }

    // Removes the stored PIN (logout) and goes back to a generated user key.
    override fun getErrorState() = Completable.fromAction {
        storage.setMessage("")
        encryptionKeysManager.resetToDefaultUserKey()
    }

    // Records that setting up a PIN code was suggested.
    override fun getEmptyState() = Completable.fromAction { storage.setEnabled(true) }

    override fun getCountStream() = storage.observeCount()

    /**
     * getDebouncedQuery also reads this stream, so the enabled flag there follows
     * storage.observeEnabled().
     */
    override fun getFlagStream() = storage.observeEnabled()

    // Turns sign-in by fingerprint on or off.
    override fun setLoadingVisible(visible: Boolean) =
        Completable.fromAction { storage.setVisible(visible) }

    // A correct PIN was entered: the entrance count goes up by one.
    override fun getRefreshState() =
        Completable.fromAction { storage.setPosition(storage.getCount() + 1) }
}
