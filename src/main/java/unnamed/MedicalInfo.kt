package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date

import ru.syrivel.lk.domain.common.medicalinfo.FullMedicalInfoCompletionTypeModel

/**
 * Nullable fields stay null when their keys are absent from the response.
 */
open class MedicalInfo {
    /**
     * Only the doctor's id is read from the response.
     */
    class DoctorInfo {
        @jwmApF5SgRYOLAzhVn5OHSlX("id")
        val id: Long? = null
    }

    /**
     * A file attached to the record; each value stays null when its key is absent.
     */
    class Attachment {
        @SerializedName("id")
        val id: Long? = null

        @SerializedName("fileName")
        val fileName: String? = null

        @SerializedName("mimeType")
        val mimeType: String? = null

        @SerializedName("fileSize")
        val fileSize: Long? = null
    }

    @jwmApF5SgRYOLAzhVn5OHSlX("views")
    val views: List<PageContent>? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("properties")
    val properties: List<TitleTextDto>? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("creationDate")
    val creationDate: Date? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("title")
    val title: String? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("doctorInfo")
    val doctorInfo: DoctorInfo? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("attachments")
    val attachments: List<Attachment>? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("completionDate")
    val completionDate: Date? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("oid")
    val oid: String? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("surveys")
    val surveys: List<ReviewTriggerPayload>? = null

    /**
     * A missing key leaves confidential false, so such a record is treated as not confidential.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("confidential")
    val confidential: Boolean = false

    @jwmApF5SgRYOLAzhVn5OHSlX("status")
    val status: FullMedicalInfoCompletionTypeModel? = null
}
