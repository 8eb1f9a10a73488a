/*
 * Turns a push notification Bundle into a typed message model in two stages. restoreFirst flattens
 * the bundle's string entries into a map and passes it to rawPushMessageMapper, whose
 * parsePushMessage builds a PushRedirectData. restoreSecond calls restoreFirst, resolves a
 * PushMessageType from that result's doctorName, and picks the model class for that type, copying
 * the fields it needs. Either stage can yield null: restoreFirst when parsePushMessage does, and
 * restoreSecond also when the type name is unknown or unhandled, with those two cases logged
 * through Timber.
 */
package unnamed

import android.os.Bundle
import ru.syrivel.lk.domain.push.model.messages.GeneralPushMessageModel
import ru.syrivel.lk.domain.push.model.messages.MedicalResultsUpdatePushMessageModel
import ru.syrivel.lk.domain.push.model.messages.PushMessageType
import timber.log.Timber
import unnamed.MessageParser as PushBundleParser
import unnamed.AppointmentPushMessageModel as ClinicPushMessageModel

class PushMessageParser(
    val pushMessagesMapper: PushMessageMappings,
    val rawPushMessageMapper: PushMessageParser2
) : PushBundleParser {

    override fun restoreFirst(bundle: Bundle): PushRedirectData? {
        // Bundle.getString returns null for a non-String value, so such entries are dropped; for
        // example a bundle holding a = "x" and b = 5 yields only the pair (a, "x"). Bundle keys
        // are unique, so toMap below loses nothing.
        val pairs = bundle.keySet().mapNotNull { key ->
            bundle.getString(key)?.let { value ->
                Pair(key, value)
            }
        }

        return rawPushMessageMapper.parsePushMessage(pairs.toMap())
    }

    override fun restoreSecond(bundle: Bundle): BaseRange? {
        // Parsing always goes through restoreFirst, so both stages read the bundle the same way; a
        // null there ends here without logging.
        val rawMessageModel = this.restoreFirst(bundle) ?: return null
        // The push type name is read from the doctorName field of the parsed data, and a null from
        // fromTypeName is treated as an unknown name.
        val type = PushMessageType.fromTypeName(rawMessageModel.doctorName)
        if (type == null) {
            // The treeCount check skips building the log message when no Timber tree is planted.
            if (Timber.treeCount() > 0) Timber.e(
                null as Throwable?,
                "Failed to parse push type from type name: ${rawMessageModel.doctorName}"
            )
            return null
        }
        // Every branch passes userId and doctorId first, then only the extra fields its model
        // takes.
        return when (type) {
            PushMessageType.PLAIN_TEXT ->

                SimplePushMessageModel(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId
                )

            // All five appointment-related types share one model that also carries clinicId.
            PushMessageType.APPOINTMENT_UPDATE,
            PushMessageType.UPCOMING_ONLINE_APPOINTMENT,
            PushMessageType.FUTURE_APPOINTMENT,
            PushMessageType.UPCOMING_OFFLINE_APPOINTMENT,
            PushMessageType.MISSED_APPOINTMENT ->

                ClinicPushMessageModel(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId,
                    rawMessageModel.clinicId
                )

            // Only the survey model also takes title.
            PushMessageType.SURVEY_AFTER_APPOINTMENT ->

                TimeRangeEntry(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId,
                    rawMessageModel.clinicId,
                    rawMessageModel.title
                )

            PushMessageType.NEW_BILLS,
            PushMessageType.REMINDER_BILLS ->

                LongPairModel(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId
                )

            // This is the only branch that forwards appointmentId.
            PushMessageType.PATIENT_HEALTH_STATE_MONITORING ->

                PageKey(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId,
                    rawMessageModel.clinicId,
                    rawMessageModel.appointmentId
                )

            PushMessageType.EXAMINATION_UPDATE,
            PushMessageType.DECISION_UPDATE,
            PushMessageType.ANALYSIS_UPDATE -> {

                // Maps each of the three update types to its matching MedicalResultsType; a null
                // here would make the branch return null through let.
                val medicalResultType = when (type) {
                    PushMessageType.EXAMINATION_UPDATE ->
                        MedicalResultsUpdatePushMessageModel.MedicalResultsType.EXAMINATION
                    PushMessageType.DECISION_UPDATE ->
                        MedicalResultsUpdatePushMessageModel.MedicalResultsType.DECISION
                    PushMessageType.ANALYSIS_UPDATE ->
                        MedicalResultsUpdatePushMessageModel.MedicalResultsType.ANALYSIS
                    else -> null
                }

                medicalResultType?.let { medicalResultsType ->
                    MedicalResultsUpdatePushMessageModel(
                        rawMessageModel.userId,
                        rawMessageModel.doctorId,
                        medicalResultsType,
                        rawMessageModel.clinicId
                    )
                }
            }

            // Only the general push keeps redirectSection and imageUrl.
            PushMessageType.GENERAL_PUSH ->

                GeneralPushMessageModel(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId,
                    rawMessageModel.redirectSection,
                    rawMessageModel.imageUrl
                )

            PushMessageType.CHAT_MESSAGE ->

                TimeRange(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId
                )
            else -> {
                // A type not listed above is logged as a warning, unlike the error for an unknown
                // name, and yields null.
                if (Timber.treeCount() > 0) Timber.w(
                    null as Throwable?,
                    "Unhandled push type: $type"
                )
                null
            }
        }
    }
}
