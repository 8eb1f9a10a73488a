/*
 * Models the banner response as a tree of groups, the items inside each group, and an optional
 * button on each item that describes where a tap leads. Nothing here converts or validates values:
 * order keys stay as text, so sorting them numerically is up to the reader, and the button's
 * window and range keep the booking period as raw strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.common.booking.BookingType
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerButtonType

/**
 * Banner groups of the dashboard. Gson fills the private fields; each value is read through its
 * accessor and stays null when its key is absent.
 */
class BannerRequest : ApiResponse2() {

    @SerializedName("data")
    private val data: List<Group>? = null

    /**
     * Returns the parsed list itself, with no copy and no empty fallback, so callers must handle
     * null and may also get an empty list.
     */
    fun groups(): List<Group>? = data

    class Group {
        @SerializedName("id")
        private val id: String? = null

        @SerializedName("title")
        private val title: String? = null

        @SerializedName("subtitle")
        private val subtitle: String? = null

        @SerializedName("order")
        private val order: String? = null

        /**
         * A nullable Boolean, so false and a missing key differ; a caller that wants missing to
         * mean not viewed must map null itself, as booleanOrFalse does.
         */
        @SerializedName("viewed")
        private val viewed: Boolean? = null

        @SerializedName("items")
        private val items: List<Item>? = null

        fun id() = id
        fun title() = title
        fun subtitle() = subtitle
        fun order() = order
        fun viewed() = viewed
        fun items() = items
    }

    class Item {
        @SerializedName("id")
        private val id: String? = null

        @SerializedName("order")
        private val order: String? = null

        @SerializedName("header")
        private val header: String? = null

        @SerializedName("description")
        private val description: String? = null

        @SerializedName("actionTitle")
        private val actionTitle: String? = null

        @SerializedName("viewed")
        private val viewed: Boolean? = null

        @SerializedName("link")
        private val link: String? = null

        @SerializedName("button")
        private val button: Button? = null

        fun id() = id
        fun order() = order
        fun header() = header
        fun description() = description
        fun actionTitle() = actionTitle
        fun viewed() = viewed
        fun link() = link
        fun button() = button
    }

    class Button {
        /**
         * The only non-null field: Gson builds Button through its no-argument constructor, so the
         * empty-text default remains when the key is absent, though an explicit JSON null still
         * overwrites it.
         */
        @SerializedName("title")
        private val title: String = ""

        /**
         * Gson matches the text against the enum's constants; a value the enum does not know
         * becomes null instead of failing the whole parse, and the same holds for bookingType and
         * patientType.
         */
        @SerializedName("type")
        private val type: DashboardBannerButtonType? = null

        @SerializedName("link")
        private val link: String? = null

        @SerializedName("extra")
        private val extra: String? = null

        @SerializedName("window")
        private val window: Window? = null

        @SerializedName("dateRange")
        private val dateRange: DateRange? = null

        @SerializedName("bookingType")
        private val bookingType: BookingType? = null

        @SerializedName("patientType")
        private val patientType: PatientType? = null

        @SerializedName("clinicId")
        private val clinicId: Long? = null

        @SerializedName("speciality")
        private val speciality: String? = null

        @SerializedName("doctorId")
        private val doctorId: Long? = null

        /**
         * Both a single clinicId and a clinicIds list are read; this class does not choose between
         * them or check that they agree.
         */
        @SerializedName("clinicIds")
        private val clinicIds: List<Long>? = null

        fun title() = title
        fun type() = type
        fun link() = link
        fun extra() = extra
        fun window() = window
        fun dateRange() = dateRange
        fun bookingType() = bookingType
        fun patientType() = patientType
        fun clinicId() = clinicId
        fun speciality() = speciality
        fun doctorName() = doctorId
        fun clinicIds() = clinicIds
    }

    /** Dates of the booking window, as "yyyy.MM.dd" text. */
    class Window {
        @SerializedName("startDate")
        private val startDate: String? = null

        @SerializedName("endDate")
        private val endDate: String? = null

        fun startDate() = startDate
        fun endDate() = endDate
    }

    /** Times of day of the booking window, as "HH:mm" text. */
    class DateRange {
        @SerializedName("from")
        private val from: String? = null

        @SerializedName("to")
        private val to: String? = null

        fun from() = from
        fun to() = to
    }
}
