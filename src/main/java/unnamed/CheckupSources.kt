package unnamed

import io.reactivex.disposables.Disposable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import timber.log.Timber

/**
 * Sources a checkup screen reads its patient from.
 */
class CheckupSources {

    /**
     * Keeps the selected EHR's patient data; it stays null until observeLoaded has delivered an
     * EHR.
     */
    class PatientDataLoaded(
        private val getSelectedEhrUseCase: GetSelectedEhrUseCase,
        @JvmField val abTestingInteractor: AbTestingHolder
    ) : PatientDataProvider {

        @JvmField
        var patientData: AppointmentPatientData? = null

        override fun getPatientData(): AppointmentPatientData? = patientData

        fun observeLoaded(): Disposable =
            getSelectedEhrUseCase.execute().subscribe(SwitchConsumer4(4, this)) { error -> Timber.e(error) }
    }
}
