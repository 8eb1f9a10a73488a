package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType

/**
 * Description of an uploaded summary attachment; the file itself travels as its own part.
 */
class UploadFileRequest(
    @SerializedName("name")
    private val name: String,
    @SerializedName("type")
    private val type: SummaryAttachmentType,
    @SerializedName("date")
    private val date: String
)
