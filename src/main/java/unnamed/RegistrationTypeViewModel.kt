/*
 * Supplies the registration screen with two fixed registration types and a loaded text. The init
 * block publishes the type list first, then loads app texts on the io scheduler and writes their
 * messageBefore into typeNameSubject on the main scheduler. The subscription is registered with
 * untilCleared.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.type.model.RegistrationType
import ru.syrivel.lk.domain.apptext.AppTextSource

class RegistrationTypeViewModel(
    cellBuilder: OptionalDecisionMapper,
    private val schedulers: SchedulerProvider,
    getRegistrationTextUseCase: AppTextSource,
    val vpnViewModelDelegate: TimedAutoRefresh,
) : DisposableViewModel() {

    val typesSubject = MutableLiveData<List<RegistrationTypeCell>>()

    val typeNameSubject = LiveDataHolder<String?>(null)
    /**
     * This is the same LiveData as typeNameSubject, cast to mutable; if the holder's liveData is
     * not a MutableLiveData, the cast throws during construction.
     */
    val typesLiveData = typeNameSubject.liveData as MutableLiveData<String?>

    init {
        val types = listOf(
            RegistrationTypeCell(
                registrationType = RegistrationType.DEFAULT,
                titleRes = R.string.registration_type_default,
                iconRes = R.drawable.ic_registration
            ),
            RegistrationTypeCell(
                registrationType = RegistrationType.ESIA,
                titleRes = R.string.registration_type_esia,
                iconRes = R.drawable.ic_registration_esia
            )
        )
        // Set directly on the main thread, otherwise post to it
        try {
            val mainLooper = Looper.getMainLooper()
            // If there is no main looper, the list is never published.
            if (mainLooper != null) {
                if (Looper.myLooper() == mainLooper) {
                    typesSubject.value = types
                } else {
                    typesSubject.postValue(types)
                }
            }
        } catch (e: Exception) {
            // If reading the loopers fails, the list is still delivered asynchronously through
            // postValue.
            typesSubject.postValue(types)
        }

        getRegistrationTextUseCase.loadTexts()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ typeNameSubject.value = it.messageBefore }, ErrorConsumer(2))
            .untilCleared()
    }
}
