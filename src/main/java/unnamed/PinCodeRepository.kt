package unnamed

import io.reactivex.internal.operators.observable.ObservableDebounceTimed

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
    val maxUnsuccessfulAttempts = resourcesManager.getInteger2(R.integer.pin_code_unsuccessful_attempts_count)
    val pinCodeLength = resourcesManager.getInteger2(R.integer.pin_code_length)

    override fun getSearchState() =
            U0tPUBonxRVM7(o6S2oOiJCjqZAfCZoKuFNv6A3(storage.getTitle()), SearchStateMapper(6, this))

    override fun getDebouncedQuery(): ObservableDebounceTimed<*> {
        val title = storage.getTitle()
        val mappedTitle = o6S2oOiJCjqZAfCZoKuFNv6A3(U0tPUBonxRVM7(title, QueryMapper(1)))
        val pinLength = v81iGXcCa7W9CcKb1Q7TBF.hD6dDu8oil2N(pinCodeLength)
        val enabled = getFlagStream()
        val visible = storage.observeVisible()
        val maxAttempts = v81iGXcCa7W9CcKb1Q7TBF.hD6dDu8oil2N(maxUnsuccessfulAttempts)
        val combiner = DebouncedQueryCombiner(4)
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
        return v81iGXcCa7W9CcKb1Q7TBF.A4nX1bliVOu5tt3JaUwef6k(jR4CjqU0TerGGCBIjWOIfD.V4hbTMcyoa(combiner),
                        SHSwcsqEnT9tz.S8XFiHFE1Or1VbnW8l33sE6MOIX8, pinLength, mappedTitle, enabled, visible, maxAttempts)
                .mxa6r0Zve7E0ROGthnl1jyF8(50L, TimeUnit.MILLISECONDS)
    }

    override fun getResultsStream() = nut1GbDakuNnjtplf(ResultsCallable(this))

    /**
     * Expects the already encoded PIN and passes it unchanged to EncodedPinCodeAction.
     */
    override fun filterByName(encodedPinCode: String) =
            FmNEjF5b46rxOBXLOZVdCV4BYx(EncodedPinCodeAction(this, encodedPinCode))

    override fun getLoadingState() = nut1GbDakuNnjtplf(LoadingStateCallable(1, this))

    override fun getErrorState() =
            FmNEjF5b46rxOBXLOZVdCV4BYx(ErrorStateAction(2, this))

    override fun getEmptyState() = FmNEjF5b46rxOBXLOZVdCV4BYx(EmptyStateAction(this))

    override fun getCountStream() = storage.observeCount()

    /**
     * getDebouncedQuery also reads this stream, so the enabled flag there follows
     * storage.observeEnabled().
     */
    override fun getFlagStream() = storage.observeEnabled()

    override fun setLoadingVisible(visible: Boolean) =
        FmNEjF5b46rxOBXLOZVdCV4BYx(LoadingVisibilityAction(this, visible))

    override fun getRefreshState() =
        FmNEjF5b46rxOBXLOZVdCV4BYx(RefreshStateAction(3, this))
}
