/*
 * Unwraps an Optional decision model into an RxJava Single and separately converts a clinic
 * location into a department model. apply emits the wrapped value when present; otherwise it
 * returns ResultFactory.failure with a fixed message. mapDepartment is a static companion function
 * that needs no instance: it drops incomplete schedule entries and replaces missing subway text
 * with empty strings, then passes everything to the department factory. The companion also exposes
 * two distinct mapper instances and an attribute array for orientation.
 */
package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.departments.model.DepartmentAvailableTimeModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.departments.model.SubwayModel

/**
 * Optional-unwrapping mapper and department mapper. (The merged task-continuation and measurement
 * supplier roles were dropped, as in the other merged mappers: no caller uses them here.)
 */
class DepartmentMapper :
    io.reactivex.functions.Function<Optional<DecisionFullModel>, Single<DecisionFullModel>> {

    override fun apply(optional: Optional<DecisionFullModel>): Single<DecisionFullModel> {
        return if (optional.isPresent()) {
            // The cast is reached only after isPresent() reports a value.
            Single.just(optional.value as DecisionFullModel)
        } else {
            ResultFactory.failure("Optional value is null")
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DepartmentMapper()

        /**
         * This is a separate object from INSTANCE, so the two are never the same reference.
         */
        @JvmField
        val ALTERNATE_INSTANCE = DepartmentMapper()

        // Styleable attributes for reading android:orientation
        @JvmField
        val ORIENTATION_ATTRS = intArrayOf(android.R.attr.orientation)

        @JvmStatic
        fun mapDepartment(department: ClinicLocation): DepartmentModel? {
            // An entry is kept only when both times are non-empty, and a null list gives an empty
            // schedule. For example, entries 09:00–18:00 and 10:00–null give one time model.
            val schedule =
            department.availableTimes
                ?.mapNotNull {
                    val timeStart = it.timeStart
                    val timeFinish = it.timeFinish
                    if (timeStart.isNullOrEmpty() || timeFinish.isNullOrEmpty()) {
                        null
                    } else {
                        DepartmentAvailableTimeModel(timeStart, timeFinish)
                    }
                }
                .orEmpty()
            // The result is nullable because it is whatever the factory returns.
            return DepartmentModel.DepartmentModelFactory.createDepartment(
                id = department.id,
                name = department.label,
                address = department.address,
                latitude = department.latitude,
                longitude = department.longitude,
                phoneNumber = department.phone,
                arrivalInfo = department.arrivalInfo,
                availableTimes = schedule,
                subways = department.subways.orEmpty().map {
                    // Missing station names and colours become empty strings rather than null.
                    SubwayModel(
                        subwayStationName = it.subwayStationName.orEmpty(),
                        subwayLineColor = it.subwayLineColor.orEmpty(),
                        subwayLineHexColor = it.subwayLineHexColor.orEmpty()
                    )
                },
                entranceLink = department.entranceLink,
                discountInfo = department.discountInfo?.let {
                    // A null discount block stays null, so the model carries no discount info.
                    AppointmentDiscountInfo(it.label, it.description, it.available)
                }
            )
        }
    }

}
