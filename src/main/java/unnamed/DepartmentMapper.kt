package unnamed

import android.util.Log
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.departments.model.DepartmentAvailableTimeModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.departments.model.SubwayModel

/**
 * One class acts as optional-unwrapping mapper, task continuation and value supplier.
 */
class DepartmentMapper :
    TaskContinuation,
    MapperFunction<Optional<DecisionFullModel>, Single<DecisionFullModel>>,
    ValueSupplier {

    /**
     * An empty optional becomes a failure result, so downstream never sees null.
     */
    override fun apply(optional: Optional<DecisionFullModel>): Single<DecisionFullModel> {
        return if (optional.isPresent) {
            Single.just(optional.value as DecisionFullModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }

    @Throws(Exception::class)
    override fun then(task: TaskResult): Any? {
        // Failures are only logged; the continuation returns null either way, so nothing
        // propagates.
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    override fun get(): Any? {
        val items = ListHolder.items
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3
            .iWxGtQnFK3Ejj4XQu0()
            .iWxGtQnFK3Ejj4XQu0()
    }

    companion object {
        @JvmField
        val INSTANCE = DepartmentMapper()

        @JvmField
        val ALTERNATE_INSTANCE = DepartmentMapper()

        // Styleable attributes for reading android:orientation
        @JvmField
        val ORIENTATION_ATTRS = intArrayOf(android.R.attr.orientation)

        @JvmStatic
        fun mapDepartment(department: ClinicLocation): DepartmentModel {
            val schedule =
            department.availableTimes
                ?.mapNotNull {
                    val timeStart = it.timeStart
                    val timeFinish = it.timeFinish
                    // Slots missing either bound are dropped; a null times list gives an empty
                    // schedule.
                    if (timeStart.isNullOrEmpty() || timeFinish.isNullOrEmpty()) {
                        null
                    } else {
                        DepartmentAvailableTimeModel(timeStart, timeFinish)
                    }
                }
                .orEmpty()
            return DepartmentModel.createDepartment(
                id = department.id,
                label = department.label,
                address = department.address,
                latitude = department.latitude,
                longitude = department.longitude,
                phone = department.phone,
                arrivalInfo = department.arrivalInfo,
                competitiveDepartmentSchedule = schedule,
                subways = department.subways.orEmpty().map {
                    // Absent subway fields become empty strings so each station still gets an
                    // entry.
                    SubwayModel(
                        name = it.subwayStationName.orEmpty(),
                        color = it.subwayLineColor.orEmpty(),
                        hexColor = it.subwayLineHexColor.orEmpty()
                    )
                },
                entranceLink = department.entranceLink,
                discountInfo = department.discountInfo?.let {
                    // Discount info stays null when the source has none, rather than an empty
                    // object.
                    AppointmentDiscountInfo(it.label, it.description, it.available)
                }
            )
        }
    }

}
