/*
 * The Gson target for a response that holds one onboarding with its slides, each slide carrying
 * optional action parameters. These classes have no-arg constructors, so Gson runs the
 * initializers and then sets fields by reflection. A declared default therefore survives only when
 * its key is missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.common.booking.BookingType
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * Onboarding slides of one screen; every value stays null when its key is absent.
 */
class OnboardingBannersResponse : ApiResponse2() {

    @SerializedName("data")
    val data: Onboarding? = null

    class Onboarding {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("items")
        val items: List<Slide>? = null
    }

    class Slide {
        /**
         * A primitive Long, so a missing key leaves 0 rather than null, and a sent 0 looks the
         * same.
         */
        @SerializedName("slideId")
        val slideId: Long = 0

        @SerializedName("title")
        val title: String? = null

        @SerializedName("subtitle")
        val subtitle: String? = null

        @SerializedName("linkUrl")
        val linkUrl: String? = null

        /**
         * Null when the slide has no action. Each field inside is filled on its own, so a partial
         * object can hold nulls.
         */
        @SerializedName("actionParams")
        val actionParams: ActionParams? = null
    }

    class ActionParams {
        @SerializedName("actionType")
        val actionType: String? = null

        @SerializedName("section")
        val section: String? = null

        @SerializedName("buttonText")
        val buttonText: String? = null

        @SerializedName("url")
        val url: String? = null

        @SerializedName("phone")
        val phone: String? = null

        @SerializedName("bookingType")
        val bookingType: BookingType? = null

        @SerializedName("doctorType")
        val doctorType: PatientType? = null

        @SerializedName("doctorId")
        val doctorId: Long? = null

        @SerializedName("speciality")
        val speciality: String? = null

        @SerializedName("action")
        val action: String? = null

        /**
         * Stays null when the key is absent, which differs from a sent empty list.
         */
        @SerializedName("clinicIds")
        val clinicIds: List<Long>? = null
    }
}
