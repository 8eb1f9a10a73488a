package unnamed

import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.departments.common.delegates.BaseDepartmentsListViewModelDelegate
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.departments.model.DepartmentModel

class ChooseClinicPresenter(
    val doctorData: AppointmentDoctorData?,
    val patientData: AppointmentPatientData,
    val appointmentType: BookingAppointmentType,
    val clinicIds: List<Long>,
    val seenIdsHolder: SeenIdsHolder,
    val appointmentSourceProvider: AppointmentSourceProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    val permissionChecker: BooleanProvider,
    val locationRepository: ModelWrapper,
    appointmentCategoryRequest: AppointmentCategoryRequest,
    distanceToDepartmentUseCase: DistanceToDepartmentUseCase,
    modelWrapper: ModelWrapper2,
    modelHolder: ModelHolder,
    responseHolder: ResponseHolder2,
    sessionService: SessionService,
    departmentsListDependency: DepartmentsListDependency,
) : BaseDepartmentsListViewModelDelegate(
    modelWrapper,
    modelHolder,
    responseHolder,
    sessionService,
    departmentsListDependency,
    distanceToDepartmentUseCase,
)  {

    val cellsHolder = StateHolder<Cells>(Cells.Empty)

    val mapStateHolder = StateHolder<MapState>(MapState.Idle)

    val appointmentCategoryRequest = appointmentCategoryRequest

    val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    var disposable: ConsumerSingleObserver<*>? = null

    val observableSource = cellsHolder.observable as StateObservable


    /**
     * Returns departments matching the doctor, speciality, patient type and appointment type,
     * limited to those whose id is in clinicIds. An empty clinicIds always yields an empty list,
     * and a null doctorData sends a null doctorId and category.
     */
    override fun loadDepartments(): Single<List<DepartmentModel>> {
        return appointmentCategoryRequest.filter.fetch(
            doctorId = doctorData?.id,
            category = doctorData?.doctorSpeciality.nullIfEmpty(),
            patientType = patientData.patientType,
            appointmentType = appointmentType,
            mode = appointmentCategoryRequest.mode
        )
            // keep only the departments of the requested clinics
            .map { departments -> departments.filter { clinicIds.contains(it.id) } }
    }

    override fun showDepartments(departments: SingleFlatMap<*, List<DepartmentModel>>) {
        // Cancels the previous load so that a slower, older request cannot overwrite the cells of
        // a newer one.
        disposable?.dispose()
        // Loading is set on subscription, not here, so it appears only once the load actually
        // starts. A failed load becomes Cells.Error instead of reaching the subscriber as an
        // error.
        val cells = departments
            .doOnSubscribe { cellsHolder.value = Cells.Loading }
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
            .map { result -> Cells.Content(result) }
        val observer = ConsumerSingleObserver<Cells>(
            { state -> cellsHolder.value = state },
            { error -> cellsHolder.value = Cells.Error(error) }
        )
        cells.subscribe(observer)
        // Registered with the base delegate so it is also disposed along with it. The field below
        // keeps it so the next call can cancel it.
        addDisposable(observer)
        disposable = observer
    }
}
