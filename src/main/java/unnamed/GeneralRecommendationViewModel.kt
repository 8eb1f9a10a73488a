package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import ru.syrivel.lk.recommendations.general.screen.model.GeneralRecommendationAction
import ru.syrivel.lk.recommendations.general.screen.model.GeneralRecommendationBookingType

/**
 * The general recommendation screen's view model (GeneralRecommendationModule builds it in the fragment's store): the
 * target group's recommendation cells, the selected EHR's patient data for the booking buttons and the service phone
 * (service-info) for the call button. The cells builder's texts are not in the tree: each cell is the group's action
 * with its booking or test type, which the delegate shows as its button.
 */
class GeneralRecommendationViewModel(
    targetGroup: GeneralRecommendationTargetGroup,
    cellsBuilder: TargetGroupHolder,
    selectedEhrAppointmentDataProvider: ServiceProvider,
    getFormattedServicePhoneUseCase: ServiceInfoRepository,
    @JvmField val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    private val patientData = selectedEhrAppointmentDataProvider.service

    val items: LiveData<List<Countable>> = MutableLiveData(cells(targetGroup))

    @JvmField
    var callDisposable: Disposable? = null

    /** The call button's phone: the service phone of service-info, formatted. */
    @JvmField
    val recommendationsUseCase = ServicePhoneSource(getFormattedServicePhoneUseCase)

    init {
        untilCleared(patientData.observeLoaded())
    }

    /** The selected EHR's patient, null until it has loaded. */
    fun getPatientData(): AppointmentPatientData? = patientData.getPatientData()

    class ServicePhoneSource(private val repository: ServiceInfoRepository) {
        @Suppress("UNCHECKED_CAST")
        fun getRecommendations(): Single<String> = repository.loadServiceInfo() as Single<String>
    }

    private companion object {
        /** The group's cells: booking (therapy, psychology; gynecology and mammography for women), its tests, vaccinations, prices, call. */
        fun cells(group: GeneralRecommendationTargetGroup): List<Countable> {
            val female = group.name.startsWith("FEMALE")
            val bookings = listOf(GeneralRecommendationBookingType.THERAPY, GeneralRecommendationBookingType.PSYCHOLOGY) +
                if (female) listOf(GeneralRecommendationBookingType.GYNECOLOGY, GeneralRecommendationBookingType.MAMMOGRAPHY) else emptyList()
            val tests = if (female) listOf(GeneralRecommendationTestType.FEMALE_URINATION_TEST)
                else listOf(GeneralRecommendationTestType.MALE_URINATION_TEST, GeneralRecommendationTestType.ERECTILE_DYSFUNCTION_TEST)
            val cells = ArrayList<Countable>()
            bookings.forEach { cells += DoctorRecommendationCell(cells.size, emptyList(), GeneralRecommendationAction.ONLINE_BOOKING, it.name, bookingType = it) }
            tests.forEach { cells += DoctorRecommendationCell(cells.size, emptyList(), GeneralRecommendationAction.PASS_TEST, it.name, testType = it) }
            listOf(GeneralRecommendationAction.VACCINATION_LIST, GeneralRecommendationAction.SHOW_PRICES, GeneralRecommendationAction.CALL)
                .forEach { cells += DoctorRecommendationCell(cells.size, emptyList(), it, it.name) }
            return cells
        }
    }
}
