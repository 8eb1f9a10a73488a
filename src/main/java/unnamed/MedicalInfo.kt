/*
 * Describes a medical record as Gson reads it from JSON, with each field bound to the key named in
 * its SerializedName annotation. The nested DoctorInfo and Attachment types hold the doctor
 * reference and the metadata of attached files. Nullable fields stay null when their key is
 * missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date

import ru.syrivel.lk.domain.common.medicalinfo.FullMedicalInfoCompletionTypeModel

open class MedicalInfo {
    /**
     * Carries only the doctor's id, which stays null when the key is absent.
     */
    class DoctorInfo {
        @SerializedName("id")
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

    /**
     * Views, properties and surveys are lists of other DTO types, each filled element by element
     * from the matching JSON array.
     */
    @SerializedName("views")
    val views: List<PageContent>? = null

    @SerializedName("properties")
    val properties: List<TitleTextDto>? = null

    @SerializedName("creationDate")
    val creationDate: Date? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("doctorInfo")
    val doctorInfo: DoctorInfo? = null

    @SerializedName("attachments")
    val attachments: List<Attachment>? = null

    @SerializedName("completionDate")
    val completionDate: Date? = null

    @SerializedName("oid")
    val oid: String? = null

    @SerializedName("surveys")
    val surveys: List<ReviewTriggerPayload>? = null

    /**
     * Unlike the nullable fields, this defaults to false when the key is missing, because the
     * class is built through its no-argument constructor.
     */
    @SerializedName("confidential")
    val confidential: Boolean = false

    /**
     * Parsed straight into the domain completion-type model, and null when the key is absent.
     */
    @SerializedName("status")
    val status: FullMedicalInfoCompletionTypeModel? = null
}
