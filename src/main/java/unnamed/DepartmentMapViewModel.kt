/*
 * Backs the full-screen clinic map and the clinic-choosing screen with one ChooseClinicPresenter.
 * Cell and map state are that presenter's LiveData, exposed under several names. Refreshing the
 * map hands a location-permission attribute to the SessionService. Reloading asks the presenter to
 * update its departments. Clearing the view model disposes the presenter before the base class
 * clears.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode

class DepartmentMapViewModel(
    val doctorData: AppointmentDoctorData?,
    val patientData: AppointmentPatientData,
    private val appointmentType: BookingAppointmentType,
    private val router: SessionService,
    private val clinicHolder: SeenIdsHolder,
    private val presenter: ChooseClinicPresenter,
    locationFragment: LocationFragment,
) : DepartmentFullScreenMapPresenter(locationFragment) {

    val stateLiveData: LiveData<Cells> = presenter.cellsHolder.liveData

    val mapState: LiveData<MapState> = presenter.mapStateHolder.liveData

    override val departmentLiveData: LiveData<MapState> get() = mapState

    var zoomLevel: Int? = 6

    override fun observingMode() = DepartmentFullScreenMapLocationObservingMode.MOVE_CAMERA

    override fun refreshMap() {
        // The attribute is always built as granted (true), whatever the device's permission state.
        val createTourchier = IdentityAttribute.GrantedAttribute("location_permission", true)
        router.subscribe(createTourchier)
    }

    fun reloadDepartments() {
        presenter.updateDepartments()
    }

    // The names the clinic step's screen (ChooseClinicFragment) reads.
    val state: LiveData<Cells> get() = stateLiveData
    val clinicSelection: SeenIdsHolder get() = clinicHolder
    val departmentsDelegate: ChooseClinicPresenter get() = presenter
    val analyticsTracker: SessionService get() = router
    /**
     * Gives an empty string when the appointment type has no title.
     */
    val appointmentTypeTitle: String get() = appointmentType.title.orEmpty()

    /** The sheet state to apply once the clinics are shown (null: keep the sheet as it is). */
    var pendingSheetState: Int? = null

    fun reloadDepartmentsData() = reloadDepartments()

    fun getDepartments() = presenter.updateDepartments()

    override fun onCleared() {
        presenter.dispose()
        super.onCleared()
    }

    /**
     * Reads the holder's current value instead of observing it. A null map state, or any state
     * other than Available, gives an empty list. Otherwise each marker contributes its
     * coordinates, in marker order.
     */
    override val points: List<LatLng> get() = (presenter.mapStateHolder.value as? MapState.Available)
        ?.markers
        ?.map { marker -> marker.coordinates }
        ?: emptyList()
}
