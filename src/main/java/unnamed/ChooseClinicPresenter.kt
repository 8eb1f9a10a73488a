package unnamed

import unnamed.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.departments.common.delegates.BaseDepartmentsListViewModelDelegate
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import unnamed.ConsoleLogger.Companion.nullIfEmpty
import unnamed.CommonHelpers.Companion.toLatLng
import ru.syrivel.lk.common.view.arguments.DepartmentMarkerArgument

class ChooseClinicPresenter(
    val doctorData: AppointmentDoctorData?,
    val patientData: AppointmentPatientData,
    val appointmentType: BookingAppointmentType,
    val clinicIds: List<Long>,
    @JvmField val seenIdsHolder: SeenIdsHolder,
    val appointmentSourceProvider: AppointmentSourceProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    @JvmField val modelWrapper: ClinicCellsBuilder,
    val markerBuilder: EmptyState,
    appointmentCategoryRequest: AppointmentCategoryRequest,
    sessionService: SessionService,
    permissionChecker: BooleanProvider,
    locationRepository: ModelWrapper,
    distanceToDepartmentUseCase: DistanceToDepartmentUseCase,
    modelHolder: ModelHolder,
    responseHolder: ResponseHolder2,
) : BaseDepartmentsListViewModelDelegate(
    permissionChecker,
    locationRepository,
    distanceToDepartmentUseCase,
    modelHolder,
    responseHolder,
    sessionService,
)  {

    val cellsHolder = StateHolder<Cells>(Cells.Empty)

    val mapStateHolder = StateHolder<MapState>(MapState.Idle)

    val appointmentCategoryRequest = appointmentCategoryRequest

    val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    var disposable: ConsumerSingleObserver<*>? = null

    val observableSource = cellsHolder.observable

    /** True when the last location read found the user's location available. */
    fun isLocationAvailable(): Boolean = currentLocation?.locationAvailable == true


    /**
     * Returns departments matching the doctor, speciality, patient type and appointment type,
     * limited to those whose id is in clinicIds (no clinicIds: all of them, as the type step passes none),
     * and a null doctorData sends a null doctorId and category.
     */
    override fun loadDepartments(): Single<List<DepartmentModel>> {
        return appointmentCategoryRequest.filter.fetch(
            doctorId = doctorData?.selectedDoctorId,
            category = doctorData?.selectedDoctorSpeciality.nullIfEmpty(),
            patientType = patientData.patientType,
            appointmentType = appointmentType,
            mode = appointmentCategoryRequest.mode
        )
            // keep only the departments of the requested clinics
            .map { departments -> if (clinicIds.isEmpty()) departments else departments.filter { clinicIds.contains(it.id) } }
    }

    /** The clinics' markers, the map centred on the first of them; Idle while none has a location. */
    private fun mapStateOf(departments: List<DepartmentModel>): MapState {
        val center = departments.firstOrNull { it.location != null }?.location ?: return MapState.Idle
        val markers = departments.mapNotNull { department ->
            department.location?.let {
                DepartmentMarkerArgument(department.id, department.name, department.address, it.toLatLng(), null, department.subways)
            }
        }
        return MapState.Available(null, center, markers)
    }

    override fun showDepartments(departments: SingleFlatMap<*, List<DepartmentModel>>) {
        // Cancels the previous load so that a slower, older request cannot overwrite the cells of
        // a newer one.
        disposable?.dispose()
        // Loading is set on subscription, not here, so it appears only once the load actually
        // starts. A failed load becomes Cells.Error instead of reaching the subscriber as an
        // error.
        val cells = departments
            .doOnSubscribe { cellsHolder.value = Cells.Empty }
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
            // The map shows a marker per clinic that has a location.
            .doOnSuccess { result -> mapStateHolder.value = mapStateOf(result) }
            // The distance text is left empty: the cells builder (ClinicCellsBuilder) that formats it is not wired here.
            .map { result -> Cells.Data(result.map { DepartmentCell(it.id, it.name, it.address, "", it.subways, null, true, seenIdsHolder.selectedIds.contains(it.id), it.discountInfo) }) as Cells }
        val observer = ConsumerSingleObserver<Cells>(
            { state -> cellsHolder.value = state },
            { error -> cellsHolder.value = Cells.ZeroData(zeroDataFactory.fromError(error)) }
        )
        cells.subscribe(observer)
        // Registered with the base delegate so it is also disposed along with it. The field below
        // keeps it so the next call can cancel it.
        addDisposable(observer)
        disposable = observer
    }
}
