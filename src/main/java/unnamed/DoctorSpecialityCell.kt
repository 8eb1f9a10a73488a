/*
 * Adapter item that exposes an appointment entry's discountCode as its value and returns the
 * speciality cell layout from count().
 */
package unnamed

import ru.avapeter.selfservice.R

data class DoctorSpecialityCell(val doctor: AppointmentDiscountEntry) : AdapterItem {
    val speciality = doctor.discountCode
    val layoutRes = R.layout.cell_doctor_speciality

    override fun provideValue(): Any = speciality

    override fun count(): Int = layoutRes
}
