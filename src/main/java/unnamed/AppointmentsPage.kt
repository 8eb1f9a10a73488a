/*
 * Models one page of appointments read from JSON under JsonName keys: a list of appointments plus
 * paging data. Every field defaults to null except the doctor's id, which defaults to 0L.
 */
package unnamed

import java.util.Date

class AppointmentsPage : ApiResponse2() {
    @JsonName(value = "data")
    val data: List<Appointment>? = null
    @JsonName(value = "pagination")
    val pagination: Pagination? = null

    class Appointment {
        /**
         * Специалист
         */
        @JsonName(value = "speciality")
        var speciality: String? = null
        /**
         * Дата
         */
        @JsonName(value = "date")
        var date: Date? = null
        /**
         * Доктор
         */
        @JsonName(value = "doctor")
        var doctor: Doctor? = null
        /**
         * Идентификатор записи
         */
        @JsonName(value = "oid")
        var oid: String? = null
        /**
         * Nullable, so a reader must treat null apart from false.
         */
        @JsonName(value = "confidential")
        var confidential: Boolean? = null
        /**
         * Признак свежих записей
         */
        @JsonName(value = "isNew")
        var isNew: Boolean? = null
    }

    /**
     * Both counts are nullable, so code that pages through results must handle a missing page or
     * total.
     */
    class Pagination {
        /**
         * Общее число страниц
         */
        @JsonName(value = "totalPages")
        var totalPages: Int? = null
        /**
         * Текущая страница
         */
        @JsonName(value = "page")
        var page: Int? = null
    }

    /**
     * doctorId is the only non-nullable field in this page model; it stays 0L when no value is
     * set.
     */
    class Doctor {
        /**
         * ФИО доктора
         */
        @JsonName(value = "fullName")
        var fullName: String? = null
        /**
         * Уникальный идентификатор
         */
        @JsonName(value = "id")
        var doctorId: Long = 0L
    }
}
