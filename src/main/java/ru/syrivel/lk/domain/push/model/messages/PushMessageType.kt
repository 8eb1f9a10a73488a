/*
 * Maps each push message type to the string it is known by and looks a type up from that string.
 */
package ru.syrivel.lk.domain.push.model.messages

enum class PushMessageType(val typeName: String) {
    PLAIN_TEXT("plain_text"),

    /**
     * The typeName strings mix lower-case and upper-case forms, and several differ from the
     * constant name, so a lookup must match typeName rather than use valueOf.
     */
    EXAMINATION_UPDATE("EXAM"),
    DECISION_UPDATE("DECISION"),
    ANALYSIS_UPDATE("MEDICAL_TEST"),

    APPOINTMENT_UPDATE("appointment_update"),

    UPCOMING_ONLINE_APPOINTMENT("UPCOMING_ONLINE_APPOINTMENT"),

    FUTURE_APPOINTMENT("FUTURE_APPOINTMENT"),

    SURVEY_AFTER_APPOINTMENT("SURVEY_AFTER_APPOINTMENT"),

    UPCOMING_OFFLINE_APPOINTMENT("UPCOMING_OFFLINE_APPOINTMENT"),

    MISSED_APPOINTMENT("MISSED_APPOINTMENT"),

    NEW_BILLS("NEW_BILLS"),

    REMINDER_BILLS("REMINDER_BILLS"),

    SECOND_APPOINTMENT("OPENED_SECOND_APPOINTMENT_REFERRAL"),

    PATIENT_HEALTH_STATE_MONITORING("PATIENT_HEALTH_STATE_MONITORING"),

    GENERAL_PUSH("GENERAL_PUSH"),

    CHAT_MESSAGE("CHAT_MESSAGE");

    companion object {
        /**
         * Scans every constant and compares typeName exactly, case included; null or an unmatched
         * string gives null instead of throwing. For example, "EXAM" gives EXAMINATION_UPDATE,
         * while "EXAMINATION_UPDATE" gives null.
         */
        fun fromTypeName(name: String?): PushMessageType? {
            name ?: return null
            for (candidate in values()) {
                if (candidate.typeName == name) {
                    return candidate
                }
            }
            return null
        }
    }
}
