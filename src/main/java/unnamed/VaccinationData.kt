/*
 * Holds a vaccination entry's title, description and phone. Booking is nullable and, when present,
 * carries the appointment type, speciality and category mode.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

data class VaccinationData(val title:String,val description:String,val booking: Booking?,val phone:String){
    class Booking(val appointmentType:String,val speciality:String,val mode:AppointmentCategoryTypeModel)
}
