/*
 * Gson model of a vaccines response that nests data, its vaccine list and each vaccine's booking
 * parameters. Every field is nullable and starts as null, so a JSON key that is missing leaves
 * null. The private setters leave filling to deserialisation.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class VaccinesResponse : ApiResponse2() {

    @SerializedName("data")
    var data: VaccinesData? = null
        private set

    class VaccinesData {

        @SerializedName("vaccines")
        var vaccines: List<Vaccine>? = null
            private set

    }

    class Vaccine {

        @SerializedName("bookingParams")
        var bookingParams: BookingParams? = null
            private set

        @SerializedName("description")
        var description: String? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set

        class BookingParams {

            @SerializedName("speciality")
            var speciality: String? = null
                private set

            @SerializedName("appointmentType")
            var appointmentType: String? = null
                private set

            /**
             * Mode is read straight into the enum, so with Gson's default enum handling a value
             * that matches no constant becomes null.
             */
            @SerializedName("mode")
            var mode: AppointmentCategoryTypeModel? = null
                private set

        }

    }

}
