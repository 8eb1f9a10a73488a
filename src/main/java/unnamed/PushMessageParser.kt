package unnamed

import android.os.Bundle
import ru.syrivel.lk.domain.push.model.messages.GeneralPushMessageModel
import ru.syrivel.lk.domain.push.model.messages.MedicalResultsUpdatePushMessageModel
import ru.syrivel.lk.domain.push.model.messages.PushMessageType
import timber.log.Timber

class PushMessageParser(
    val pushMessagesMapper: PushMessageMappings,
    val rawPushMessageMapper: PushMessageParser2
) : PushBundleParser {

    override fun restoreFirst(bundle: Bundle): PushRedirectData? {
        // Bundle.getString returns null for non-String values, so mapNotNull keeps only string
        // extras; other types never reach the parser.
        val pairs = bundle.keySet().mapNotNull { key ->
            bundle.getString(key)?.let { value ->
                Pair(key, value)
            }
        }

        return rawPushMessageMapper.parsePushMessage(pairs.toMap())
    }

    /**
     * Returns null when the raw parse fails, the type name is unknown, or the type has no branch
     * below.
     */
    override fun restoreSecond(bundle: Bundle): BaseRange? {
        val rawMessageModel = this.restoreFirst(bundle) ?: return null
        // The push type name is read from doctorName of the raw model.
        val type = PushMessageType.fromTypeName(rawMessageModel.doctorName)
        if (type == null) {
            // Guarded by treeCount so the log message is only built when a tree is planted.
            if (Timber.treeCount > 0) Timber.e(
                null,
                "Failed to parse push type from type name: ${rawMessageModel.doctorName}"
            )
            return null
        }
        return when (type) {
            PushMessageType.NEW_DOC_RESULT ->

                SimplePushMessageModel(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId
                )

            // These types share one model built from userId, doctorId and clinicId.
            PushMessageType.NEW_ANALYSIS_RESULT,
            PushMessageType.APPOINTMENT_START,
            PushMessageType.APPOINTMENT_CHANGE,
            PushMessageType.APPOINTMENT_FOR_CHILD,
            PushMessageType.APPOINTMENT_CANCEL_BY_CLINIC ->

                ClinicPushMessageModel(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId,
                    rawMessageModel.clinicId
                )

            PushMessageType.APPOINTMENT_CHECK ->

                TimeRangeEntry(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId,
                    rawMessageModel.clinicId,
                    rawMessageModel.title
                )

            PushMessageType.NEW_RECEIPT_DEBT,
            PushMessageType.NEW_RECEIPT_TICKET_HOSPITAL ->

                LongPairModel(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId
                )

            PushMessageType.NEW_CHECKUP_NOTIFY ->

                PageKey(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId,
                    rawMessageModel.clinicId,
                    rawMessageModel.appointmentId
                )

            PushMessageType.MEDICAL_HAS_NEW_EXAMINATION,
            PushMessageType.MEDICAL_HAS_NEW_DECISION,
            PushMessageType.MEDICAL_HAS_NEW_ANALYSIS -> {

                // The outer branch already limits type to these three values, so the else here is
                // not reached and the result is never null.
                val medicalResultType = when (type) {
                    PushMessageType.MEDICAL_HAS_NEW_EXAMINATION ->
                        MedicalResultsUpdatePushMessageModel.MedicalResultsType.EXAMINATION
                    PushMessageType.MEDICAL_HAS_NEW_DECISION ->
                        MedicalResultsUpdatePushMessageModel.MedicalResultsType.DECISION
                    PushMessageType.MEDICAL_HAS_NEW_ANALYSIS ->
                        MedicalResultsUpdatePushMessageModel.MedicalResultsType.ANALYSIS
                    else -> null
                }

                // let turns a null result type into a null message instead of a model with a
                // missing type.
                medicalResultType?.let { medicalResultsType ->
                    MedicalResultsUpdatePushMessageModel(
                        rawMessageModel.userId,
                        rawMessageModel.doctorId,
                        medicalResultsType,
                        rawMessageModel.clinicId
                    )
                }
            }

            PushMessageType.GENERAL ->

                GeneralPushMessageModel(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId,
                    rawMessageModel.redirectSection,
                    rawMessageModel.imageUrl
                )

            PushMessageType.MEDIA_FILE_NOTIFY ->

                TimeRange(
                    rawMessageModel.userId,
                    rawMessageModel.doctorId
                )
            else -> {
                if (Timber.treeCount > 0) Timber.w(
                    null,
                    "Unhandled push type: $type"
                )
                null
            }
        }
    }
}
