/*
 * Maps the referral detail API response onto plain classes: data holds one ReferralDetails whose
 * properties follow the JSON keys given in JsonName, with nested classes for sections, button,
 * booking, doctor, speciality, extra information and price. Each property is nullable or starts at
 * false or 0, so readers check every level before use.
 */
package unnamed

import java.util.Date

import ru.syrivel.lk.data.referrals.common.model.ReferralStatusResponse
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonType

class ReferralDetailResponse : ApiResponse2() {
    /**
     * One block of the detail screen: a title, text and an optional list of services.
     */
    class DetailSection {
        class SectionService {
            @JsonName("canBeChanged")
            var canBeChanged: Boolean = false

            @JsonName("status")
            var status: String? = null

            @JsonName("title")
            var title: String? = null
        }

        @JsonName("services")
        var services: List<SectionService>? = null

        @JsonName("text")
        var text: String? = null

        /**
         * The Kotlin name drops the is prefix of the JSON key isFunctionalScreen, and the value
         * starts as false.
         */
        @JsonName("isFunctionalScreen")
        var functionalScreen: Boolean = false

        @JsonName("title")
        var title: String? = null
    }

    /**
     * Button shown for the referral: its text, a ReferralButtonType action and an optional phone
     * string.
     */
    class ReferralButton {
        @JsonName("phone")
        var phone:String? = null

        @JsonName("action")
        var action: ReferralButtonType? = null

        @JsonName("text")
        var text: String? = null
    }

    class OnlineBooking {
        @JsonName("bookingMode")
        var bookingMode: AppointmentCategoryTypeModel? = null
    }

    class Doctor {
        @JsonName("profileUrl")
        var profileUrl: String? = null

        @JsonName("fullName")
        var fullName: String? = null

        @JsonName("specialityInfo")
        var specialityInfo: SpecialityInfo? = null

        @JsonName("id")
        var id: Long? = null
    }

    /**
     * Speciality names split into child and adult lists, each of which may be null.
     */
    class SpecialityInfo {
        @JsonName("child")
        var child: List<String>? = null

        @JsonName("adult")
        var adult: List<String>? = null
    }

    class AdditionalInfo {
        @JsonName("preparation")
        var preparation: String? = null

        @JsonName("processInfo")
        var processInfo: String? = null

        @JsonName("purpose")
        var purpose: String? = null
    }

    /**
     * Price bounds as Long values starting at 0, so an unset range reads as 0 to 0.
     */
    class PriceRange {
        @JsonName("to")
        var to: Long = 0

        @JsonName("from")
        var from: Long = 0
    }

    class ReferralDetails {

        @JsonName("status")
        var status: ReferralStatusResponse? = null

        @JsonName("percentOperationsCost")
        var percentOperationsCost: Long? = null

        @JsonName("surveys")
        var surveys: List<ReviewTriggerPayload>? = null

        @JsonName("bonus")
        var bonus: Int? = null

        @JsonName("subTitle")
        var subTitle: String? = null

        /**
         * Doctor ids as a list, separate from the single doctor object below.
         */
        @JsonName("doctorIds")
        var doctorIds: List<Long>? = null

        @JsonName("ehrId")
        var ehrId: Long? = null

        @JsonName("monthLending")
        var monthLending: Long? = null

        @JsonName("creationDateTime")
        var creationDateTime: Date? = null

        @JsonName("additionalInformation")
        var additionalInformation: AdditionalInfo? = null

        @JsonName("price")
        var price: PriceRange? = null

        @JsonName("details")
        var details: List<DetailSection>? = null

        @JsonName("bioType")
        var bioType: String? = null

        @JsonName("title")
        var title: String? = null

        @JsonName("referralId")
        var referralId: Long? = null

        @JsonName("onlineBooking")
        var onlineBooking: OnlineBooking? = null

        @JsonName("button")
        var button: ReferralButton? = null

        @JsonName("manualComplete")
        var manualComplete: Boolean? = null

        @JsonName("doctor")
        var doctor: Doctor? = null

        @JsonName("type")
        var type: String? = null
    }

    /**
     * Declared val, so callers can read it but not replace it; null by default.
     */
    @JsonName("data")
    val data: ReferralDetails? = null

}
