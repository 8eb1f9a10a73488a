package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * All fields start as null, so callers must handle an absent list or pagination.
 */
class AppointmentsPage : ApiResponse2() {
    @SerializedName(value = "data")
    val data: List<Appointment>? = null
    @SerializedName(value = "pagination")
    val pagination: Pagination? = null

    class Appointment {
        /**
         * Специалист
         */
        @SerializedName(value = "speciality")
        var speciality: String? = null
        /**
         * Дата
         */
        @SerializedName(value = "date")
        var date: Date? = null
        /**
         * Доктор
         */
        @SerializedName(value = "doctor")
        var doctor: Doctor? = null
        /**
         * Идентификатор записи
         */
        @SerializedName(value = "oid")
        var oid: String? = null
        /**
         * Null when the flag is absent from the response.
         */
        @SerializedName(value = "confidential")
        var confidential: Boolean? = null
        /**
         * Признак свежих записей
         */
        @SerializedName(value = "isNew")
        var isNew: Boolean? = null
    }

    /**
     * Either value may be null, so check both before comparing page with totalPages.
     */
    class Pagination {
        /**
         * Общее число страниц
         */
        @SerializedName(value = "totalPages")
        var totalPages: Int? = null
        /**
         * Текущая страница
         */
        @SerializedName(value = "page")
        var page: Int? = null
    }

    class Doctor {
        /**
         * ФИО доктора
         */
        @SerializedName(value = "fullName")
        var fullName: String? = null
        /**
         * Уникальный идентификатор
         */
        @SerializedName(value = "id")
        var doctorId: Long = 0L
    }
}
